/*
 * Wraps a Kotlin one-argument function together with an int kind; accept invokes the function and
 * drops whatever it returns.
 */
package actions;

import kotlin.jvm.functions.Function1;

public final class StateAction {
    public final int kind;
    public final Function1 function;

    public StateAction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public void accept(Object item) {
        function.invoke(item);
    }
}
