/*
 * Each create call makes a Worker whose tasks are posted to a new Handler on the main looper, so
 * they run on the main thread in the order posted.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import scheduling.Worker;

public final class Suppliers {

    // Workers that run their tasks on Android's main thread
    public static WorkerSupplier defaultSupplier() {
        return () -> new Worker(new Handler(Looper.getMainLooper())::post);
    }
}
