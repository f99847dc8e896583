/*
 * Whether a GattSession is sending samples, as held in its streaming value.
 */
package app.ble;

public enum StreamingState {
    STREAMING,
    NOT_STREAMING
}
