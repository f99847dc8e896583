/*
 * The connection phases a GattSession reports through its state value.
 */
package app.ble;

// The order matters: ConnectionStateSwitchMap maps the ordinals
public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    READY,
    DISCONNECTED
}
