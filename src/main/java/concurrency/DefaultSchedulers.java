/*
 * Two shared schedulers, each backed by a single daemon thread, so tasks on one scheduler run one
 * at a time and never keep the process alive.
 */
package concurrency;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import scheduling.Scheduler;

public final class DefaultSchedulers {
    public static final Scheduler background = new Scheduler(daemonExecutor("background"));
    public static final Scheduler computation = new Scheduler(daemonExecutor("computation"));

    private static ScheduledExecutorService daemonExecutor(String name) {
        // The given name labels the thread; daemon threads don't hold up process exit.
        return Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
