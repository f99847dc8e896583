/*
 * Exercises the flow classes directly: delivery and disposal through an ObserverSlot, pairing by
 * ZipSource, delayed subscription by DelayedSource, and ScanSource failing without Bluetooth. Most
 * tests feed a shared slot whose action appends every item to a list, so the list shows what
 * reached the observer.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import actions.StateAction;
import app.ble.BleScanner;
import ble.ScanSource;
import cancel.Disposer;
import concurrency.DefaultSchedulers;
import events.Notifier;
import kotlin.Unit;
import observers.ObserverSlot;
import refs.DisposableRef;
import sources.DelayedSource;
import sources.TimerSource;
import sources.ZipSource;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    private final ArrayList<Object> items = new ArrayList<>();
    private final ObserverSlot slot = new ObserverSlot(new StateAction(0, item -> {
        items.add(item);
        return Unit.INSTANCE;
    }));

    @Test
    public void disposingAnObserverStopsDeliveryAndCancelsUpstream() {
        Notifier notifier = new Notifier();
        notifier.subscribe(slot);
        notifier.onNext("a");
        // After disposal the slot must drop items, so only a reaches the list.
        Disposer.dispose(slot);
        notifier.onNext("b");
        assertEquals(1, items.size());

        boolean[] cancelled = {false};
        new Flow() {
            @Override
            public void subscribe(DisposableRef observer) {
                // This source hands over its cancel only after the slot was disposed, and the slot
                // must run it at once.
                observer.onSubscribe(() -> cancelled[0] = true);
            }
        }.subscribe(slot);
        assertTrue("a cancel that comes after disposal runs at once", cancelled[0]);
    }

    @Test
    public void zipPairsInOrderAndDelayedSourceWaitsForItsTimer() throws InterruptedException {
        Notifier first = new Notifier();
        Notifier second = new Notifier();
        new ZipSource(first, (a, b) -> a + "" + b, second).subscribe(slot);
        // Items are buffered per side and paired by position: 1 with x, then 2 with y.
        first.onNext(1);
        first.onNext(2);
        second.onNext("x");
        second.onNext("y");
        assertEquals("[1x, 2y]", items.toString());

        CountDownLatch subscribed = new CountDownLatch(1);
        Flow source = new Flow() {
            @Override
            public void subscribe(DisposableRef observer) {
                subscribed.countDown();
            }
        };
        // The source must be subscribed only when the 200 ms timer fires: not within the first 100
        // ms, but well within two seconds.
        new DelayedSource(source, new TimerSource(200L, TimeUnit.MILLISECONDS, DefaultSchedulers.computation))
                .subscribe(new ObserverSlot(null));
        assertFalse(subscribed.await(100, TimeUnit.MILLISECONDS));
        assertTrue(subscribed.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void scanWithoutBluetoothEndsInAnError() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BleScanner scanner = new BleScanner(RuntimeEnvironment.getApplication());
        Throwable[] error = {null};
        new ScanSource(scanner).subscribe(new DisposableRef() {
            @Override
            public void onNext(Object item) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        });
        // The error is read right after subscribe returns, so ScanSource must report it
        // synchronously.
        assertEquals("Bluetooth is off or absent", error[0].getMessage());
    }
}
