/*
 * Handles clicks for every button of ControlDeviceFragment and picks the action from the index
 * given at construction: 0 toggles the GATT connection, 1 toggles streaming, and the rest send
 * numbered commands through the presenter. The connection and streaming actions read the session
 * again on each click and do nothing while it is null.
 */
package app.bluetooth;

import app.ble.BleScanner;
import app.ble.ConnectionState;
import app.ble.GattSession;
import app.ble.StreamingState;

import observable.ObservableValue;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int index;
    public final ControlDeviceFragment fragment;

    public ControlClickListener(ControlDeviceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                DeviceTask presenter = fragment.getPresenter();
                GattSession session = presenter.state.session;
                if (session != null) {
                    ObservableValue connectionState = session.state;
                    // Connected or ready: drop the connection, otherwise start connecting
                    if (connectionState.getValue() == ConnectionState.CONNECTED ||
                            connectionState.getValue() == ConnectionState.READY) {

                        BluetoothGatt gatt = session.gatt;
                        if (gatt != null) {
                            gatt.close();
                        }
                        session.streaming.setValue(StreamingState.NOT_STREAMING);

                        connectionState.setValue(ConnectionState.DISCONNECTED);
                    } else {
                        // The cast throws ClassCastException unless the presenter's source is a
                        // BleScanner. Its context is needed by connectGatt.
                        Context context = ((BleScanner) presenter.source).context;
                        // The state becomes CONNECTING before the connect call. Any earlier handle
                        // is closed, so each session keeps at most one GATT client open.
                        connectionState.setValue(ConnectionState.CONNECTING);
                        BluetoothGatt gatt = session.gatt;
                        if (gatt != null) {
                            gatt.close();
                        }
                        // autoConnect is false, so Android makes one direct attempt. The session
                        // itself is passed as the BluetoothGattCallback that receives the results.
                        session.gatt = session.device.connectGatt(context, false, session);
                    }
                }
                break;
            }
            case 1: {
                GattSession session = fragment.getPresenter().state.session;
                if (session != null) {
                    // isBusy decides the direction: an idle session switches to STREAMING and a
                    // busy one to NOT_STREAMING. Both paths write an empty payload first.
                    if (!session.isBusy()) {
                        session.write(new byte[] {});
                        session.streaming.setValue(StreamingState.STREAMING);
                    } else {
                        session.write(new byte[] {});
                        session.streaming.setValue(StreamingState.NOT_STREAMING);
                    }
                }
                break;
            }
            case 2:
                fragment.getPresenter().sendCommand(1);
                break;
            case 3:
                fragment.getPresenter().sendCommand(2);
                break;
            // Index 4 (the third command button) and any other unlisted index land here and send
            // command 3.
            default:
                fragment.getPresenter().sendCommand(3);
                break;
        }
    }
}
