/*
 * Moves items from the producing thread to its Worker. onNext counts an item and schedules its
 * delivery, and the scheduled task uncounts it, so the counter tracks items not yet delivered.
 * onSubscribe passes the cancel straight through, so disposing downstream cancels the source.
 */
package operators;

import java.util.concurrent.atomic.AtomicInteger;

import refs.DisposableRef;
import scheduling.Worker;

/**
 * Queues at most bufferSize items and delivers them downstream on its worker.
 */
public final class BufferSubscriber extends DisposableRef {
    private final DisposableRef downstream;
    private final Worker worker;
    private final int bufferSize;
    private final AtomicInteger queued = new AtomicInteger();

    public BufferSubscriber(DisposableRef downstream, Worker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Runnable cancel) {
        downstream.onSubscribe(cancel);
    }

    @Override
    public void onNext(Object item) {
        // With bufferSize 128, an item that arrives while 128 are still undelivered raises the
        // count to 129. That item is not scheduled, and an error is scheduled in its place.
        if (queued.incrementAndGet() > bufferSize) {
            onError(new IllegalStateException("More than " + bufferSize + " items queued"));
            return;
        }
        worker.schedule(() -> {
            queued.decrementAndGet();
            downstream.onNext(item);
        });
    }

    @Override
    public void onError(Throwable error) {
        // Errors go through the same worker, so they arrive after every item scheduled before
        // them.
        worker.schedule(() -> downstream.onError(error));
    }
}
