/*
 * Cancels a subscription by swapping the shared DISPOSED marker into the observer's reference.
 */
package cancel;

import refs.DisposableRef;

public final class Disposer {
    public static final Runnable DISPOSED = () -> {
    };

    // Marks the observer disposed and cancels what it is subscribed to
    public static void dispose(DisposableRef ref) {
        Runnable cancel = ref.getAndSet(DISPOSED);
        // Null means nothing was subscribed yet, and a later onSubscribe then finds DISPOSED and
        // runs its own cancel. Running DISPOSED does nothing, so disposing twice is harmless.
        if (cancel != null) {
            cancel.run();
        }
    }
}
