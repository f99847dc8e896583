/*
 * The value is volatile, so getValue on any thread sees the latest set. setValue stores before
 * notifying, so observers that call getValue read the new value. Setting an equal value still
 * notifies.
 */
package observable;

import events.Notifier;

/**
 * A value whose every change is sent on its notifier.
 */
public final class ObservableValue {
    private final Notifier notifier;
    private volatile Object value;

    public ObservableValue(Notifier notifier, Object initial) {
        this.notifier = notifier;
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        notifier.onNext(value);
    }
}
