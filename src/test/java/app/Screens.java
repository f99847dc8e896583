/*
 * Gives tests one call that waits for background work before draining the main looper.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import concurrency.DefaultSchedulers;

/** Lets the subscriptions made on the background thread land, then runs the main thread's tasks. */
public final class Screens {

    public static void settle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        DefaultSchedulers.background.schedule(latch::countDown, 0L, TimeUnit.MILLISECONDS);
        // The await result is ignored, so after five seconds settle idles the looper even if the
        // task never ran.
        latch.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
