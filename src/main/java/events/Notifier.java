/*
 * Multicasts each onNext to a copy-on-write list of observers; subscribing adds the observer, and
 * its cancel removes it again.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;

import flow.Flow;
import refs.DisposableRef;

/**
 * A hot source: each item goes to the observers subscribed at that time.
 */
public class Notifier extends Flow {
    private final CopyOnWriteArrayList<DisposableRef> observers = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(DisposableRef observer) {
        // Added before onSubscribe, so an observer that was already disposed is removed at once
        // when its cancel runs.
        observers.add(observer);
        observer.onSubscribe(() -> observers.remove(observer));
    }

    public void onNext(Object item) {
        // Iterates a snapshot, so observers may join or cancel during delivery. There is no
        // onError here, and nothing is replayed to late subscribers.
        for (DisposableRef observer : observers) {
            observer.onNext(item);
        }
    }
}
