/*
 * The timer task is scheduled on subscribe, and its cancel becomes the observer's cancel, so
 * disposing before the delay stops the emission. The item is always 0L and is sent on the
 * scheduler's thread.
 */
package sources;

import java.util.concurrent.TimeUnit;

import flow.Flow;
import refs.DisposableRef;
import scheduling.Scheduler;

/**
 * Sends one item once its delay has passed.
 */
public final class TimerSource extends Flow {
    private final long delay;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public TimerSource(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(DisposableRef observer) {
        observer.onSubscribe(scheduler.schedule(() -> observer.onNext(0L), delay, unit));
    }
}
