/*
 * Holds what the screens share in public mutable fields, with no synchronization or checks.
 */
package state;

import java.util.ArrayList;

import app.ble.GattSession;

/**
 * What the screens share: the devices found, the one picked (-1: none) and its session.
 */
public final class DeviceState {
    public int selectedIndex = -1;
    public final ArrayList devices = new ArrayList<>();
    public GattSession session;
}
