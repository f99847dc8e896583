/*
 * Last observer in a chain: it passes items to its StateAction only while not disposed.
 */
package observers;

import actions.StateAction;
import cancel.Disposer;
import flow.Flow;
import refs.DisposableRef;

/**
 * The end of a chain: hands each item to its action until disposed.
 */
public final class ObserverSlot extends DisposableRef {
    public final StateAction action;

    public ObserverSlot(StateAction action) {
        this.action = action;
    }

    @Override
    public void onNext(Object item) {
        if (!isDisposed()) {
            action.accept(item);
        }
    }

    @Override
    public void onError(Throwable error) {
        // An error ends the slot. Disposing first runs the upstream cancel and blocks later items
        // and errors, and the error is then logged, since nothing downstream takes it.
        if (!isDisposed()) {
            Disposer.dispose(this);
            Flow.reportError(error);
        }
    }
}
