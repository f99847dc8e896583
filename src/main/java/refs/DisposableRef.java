/*
 * The reference holds the state: null before subscription, the upstream's cancel while subscribed,
 * and Disposer.DISPOSED after disposal.
 */
package refs;

import java.util.concurrent.atomic.AtomicReference;

import cancel.Disposer;

/**
 * An observer of a Flow, holding the cancel action of what it is subscribed to.
 */
public abstract class DisposableRef extends AtomicReference<Runnable> {

    // Keeps the upstream's cancel action, or runs it at once when this was disposed first
    public void onSubscribe(Runnable cancel) {
        // Only the first cancel is kept; a second one, or one arriving after disposal, is run
        // straight away.
        if (!compareAndSet(null, cancel)) {
            cancel.run();
        }
    }

    public abstract void onNext(Object item);

    public abstract void onError(Throwable error);

    public boolean isDisposed() {
        return get() == Disposer.DISPOSED;
    }
}
