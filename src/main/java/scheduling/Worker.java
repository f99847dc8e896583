/*
 * The order holds only if the executor runs tasks in order, as the main-thread Handler from
 * Suppliers does.
 */
package scheduling;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in the order they are given.
 */
public final class Worker {
    private final Executor executor;

    public Worker(Executor executor) {
        this.executor = executor;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
