/*
 * Subscribes two Side observers that share one lock and can see each other's queues. An item
 * arriving on one side either waits in its own queue or pairs with the oldest waiting item on the
 * other side. The function is called outside the lock, always with the first source's item before
 * the second's, and its result goes downstream. Disposing the downstream disposes both sides.
 */
package sources;

import java.util.ArrayDeque;

import cancel.Disposer;
import common.ErrorFunction;
import flow.Flow;
import refs.DisposableRef;

/**
 * Combines the i-th item of the first source with the i-th item of the second.
 */
public final class ZipSource extends Flow {
    private final Flow first;
    private final ErrorFunction function;
    private final Flow second;

    public ZipSource(Flow first, ErrorFunction function, Flow second) {
        this.first = first;
        this.function = function;
        this.second = second;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        Side firstSide = new Side(observer, true);
        Side secondSide = new Side(observer, false);
        firstSide.other = secondSide;
        secondSide.other = firstSide;
        // The cancel is set before either source is subscribed, so an early disposal still reaches
        // both.
        observer.onSubscribe(() -> {
            Disposer.dispose(firstSide);
            Disposer.dispose(secondSide);
        });
        first.subscribe(firstSide);
        second.subscribe(secondSide);
    }

    private final class Side extends DisposableRef {
        private final DisposableRef observer;
        private final ArrayDeque<Object> own = new ArrayDeque<>();
        private final boolean isFirst;
        Side other;

        Side(DisposableRef observer, boolean isFirst) {
            this.observer = observer;
            this.isFirst = isFirst;
        }

        @Override
        public void onNext(Object item) {
            Object pair;
            synchronized (ZipSource.this) {
                // Only one queue holds items at a time, since a side queues only when the other is
                // empty. For example, if first sends a and b, both wait; when second then sends x,
                // it takes a and yields function(a, x).
                if (other.own.isEmpty()) {
                    own.add(item);
                    return;
                }
                pair = other.own.poll();
            }
            Object result;
            try {
                result = isFirst ? function.apply(item, pair) : function.apply(pair, item);
            } catch (Throwable e) {
                // A throwing function ends the whole zip, just as a source error does.
                onError(e);
                return;
            }
            observer.onNext(result);
        }

        @Override
        public void onError(Throwable error) {
            // An error on either side disposes both, cancelling both sources, and then reaches the
            // observer.
            Disposer.dispose(this);
            Disposer.dispose(other);
            observer.onError(error);
        }
    }
}
