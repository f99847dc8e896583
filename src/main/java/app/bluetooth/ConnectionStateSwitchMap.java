/*
 * Builds a table from ConnectionState ordinals to branch numbers 1 to 3, which ControlStateUpdater
 * indexes. Every other state keeps 0.
 */
package app.bluetooth;

import app.ble.ConnectionState;

public abstract class ConnectionStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps connection state ordinals to the branch numbers used in ControlStateUpdater
    static {
        int[] iArr = new int[ConnectionState.values().length];
        // A constant missing at run time is skipped, which leaves its slot 0 instead of failing
        // class setup.
        try {
            iArr[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionState.READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
