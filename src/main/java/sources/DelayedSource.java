/*
 * Subscribes a timer first, and when the timer emits any item, subscribes the real source with an
 * inner observer that forwards items and errors. Disposing the outer subscription disposes both
 * inner observers, which runs whichever cancel each one holds.
 */
package sources;

import cancel.Disposer;
import flow.Flow;
import refs.DisposableRef;

/**
 * Subscribes its source once its timer has fired.
 */
public final class DelayedSource extends Flow {
    private final Flow source;
    private final Flow timer;

    public DelayedSource(Flow source, Flow timer) {
        this.source = source;
        this.timer = timer;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        DisposableRef sourceObserver = new DisposableRef() {
            @Override
            public void onNext(Object item) {
                observer.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        };
        DisposableRef timerObserver = new DisposableRef() {
            @Override
            public void onNext(Object item) {
                // Every timer item subscribes the source again; TimerSource emits only once, so
                // with it the source is subscribed once.
                source.subscribe(sourceObserver);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        };
        // The outer cancel is set before the timer starts, so a disposal at any point reaches both
        // observers. A source subscribed after disposal finds sourceObserver already DISPOSED, and
        // its cancel runs at once.
        observer.onSubscribe(() -> {
            Disposer.dispose(timerObserver);
            Disposer.dispose(sourceObserver);
        });
        timer.subscribe(timerObserver);
    }
}
