/*
 * A thin wrapper over a ScheduledExecutorService, used by SubscribeOn and TimerSource.
 */
package scheduling;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the threads of an executor, now or after a delay.
 */
public final class Scheduler {
    private final ScheduledExecutorService executor;

    public Scheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    // Returns the action that cancels the task
    public Runnable schedule(Runnable task, long delay, TimeUnit unit) {
        Future<?> future = executor.schedule(task, delay, unit);
        // cancel(false) stops a task that hasn't started but lets a running one finish; cancelling
        // a finished task does nothing.
        return () -> future.cancel(false);
    }
}
