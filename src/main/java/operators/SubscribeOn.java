/*
 * Defers subscribing the source to a task run at once on the scheduler's thread, so the source's
 * setup, such as starting a scan, happens there and not on the caller's thread.
 */
package operators;

import java.util.concurrent.TimeUnit;

import flow.Flow;
import refs.DisposableRef;
import scheduling.Scheduler;

/**
 * Subscribes its source on a scheduler's thread.
 */
public final class SubscribeOn extends Flow {
    private final Flow source;
    private final Scheduler scheduler;

    public SubscribeOn(Flow source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        // The cancel that schedule returns is dropped; the observer's cancel comes from the
        // source's own onSubscribe.
        scheduler.schedule(() -> source.subscribe(observer), 0L, TimeUnit.MILLISECONDS);
    }
}
