/*
 * The queue limit for BufferSubscriber; the recording path passes it when subscribing to samples.
 */
package scheduling;

public final class BufferConfig {
    public static final int bufferSize = 128;
}
