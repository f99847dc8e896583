/*
 * Makes a new Worker on each call; the recording path passes one to BufferSubscriber.
 */
package mainthread;

import scheduling.Worker;

public interface WorkerSupplier {
    Worker create();
}
