/*
 * Common base with do-nothing defaults. Presenters override start, render and release, event
 * sources override subscribe, and the observers passed to subscribe are DisposableRefs.
 */
package flow;

import android.util.Log;

import refs.DisposableRef;

/**
 * Base of the presenters (start, render, release) and of the event sources (subscribe).
 */
public abstract class Flow {

    public void start() {
    }

    public void render() {
    }

    public void release() {
    }

    public void subscribe(DisposableRef observer) {
    }

    // Errors that no program can recover from are thrown again
    public static void reportFatal(Throwable error) {
        // VirtualMachineError and LinkageError are rethrown; any other error returns without
        // effect, leaving the caller to handle it.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    // An error that no observer takes is logged
    public static void reportError(Throwable error) {
        Log.e("Flow", "Undeliverable error", error);
    }
}
