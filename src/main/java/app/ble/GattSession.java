/*
 * Acts as the GATT callback for one device. Connection changes update the state value, service
 * discovery picks the command and data characteristics, and each data notification is decoded into
 * a float array sent on samples. Callers watch state through notifications and streaming through
 * writes, and they send bytes with write once the session is READY. The gatt field is assigned
 * from outside, and write does nothing until both it and the command characteristic are set.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.UUID;

import events.Notifier;
import observable.ObservableValue;

/**
 * The GATT connection to one device: its connection and streaming states, its commands and the
 * samples it sends.
 */
public final class GattSession extends BluetoothGattCallback {
    /**
     * The standard Client Characteristic Configuration descriptor; writing the enable value to it
     * asks the device to start notifying.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public BluetoothGatt gatt;
    public int interval;
    public final Notifier notifications = new Notifier();
    public final Notifier writes = new Notifier();
    public final Notifier samples = new Notifier();
    /**
     * Starts DISCONNECTED; each setValue also sends the new state to every observer of
     * notifications.
     */
    public final ObservableValue state = new ObservableValue(notifications, ConnectionState.DISCONNECTED);
    /**
     * Streaming changes go out on writes the same way; nothing in this class ever sets STREAMING.
     */
    public final ObservableValue streaming = new ObservableValue(writes, StreamingState.NOT_STREAMING);
    private BluetoothGattCharacteristic commandCharacteristic;

    public GattSession(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isReady() {
        return state.getValue() == ConnectionState.READY;
    }

    public boolean isBusy() {
        return streaming.getValue() == StreamingState.STREAMING;
    }

    /**
     * Reads the field into a local once, so the null check and the write use the same
     * characteristic. Bytes sent before discovery, or to a device with no writable characteristic,
     * are dropped.
     */
    public void write(byte[] bytes) {
        BluetoothGattCharacteristic characteristic = commandCharacteristic;
        if (gatt != null && characteristic != null) {
            characteristic.setValue(bytes);
            gatt.writeCharacteristic(characteristic);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only the connected and disconnected states are handled; any other newState leaves both
        // values unchanged.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            state.setValue(ConnectionState.CONNECTED);
            // Discovery answers in onServicesDiscovered, which moves the state on to READY.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // The client is closed, and streaming is reset before state, so observers of
            // DISCONNECTED already read NOT_STREAMING.
            gatt.close();
            streaming.setValue(StreamingState.NOT_STREAMING);
            state.setValue(ConnectionState.DISCONNECTED);
        }
    }

    // The first writable characteristic takes the commands, the first notifying one sends the data
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Both start null, and the null checks keep the first match across all services in
        // discovery order. One characteristic can serve as both command and data.
        BluetoothGattCharacteristic command = null;
        BluetoothGattCharacteristic data = null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (command == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    command = characteristic;
                }
                if (data == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    data = characteristic;
                }
            }
        }
        // Assigned even when null, so a device with no writable characteristic turns later writes
        // into no-ops.
        commandCharacteristic = command;
        if (data != null) {
            // Enabling locally makes Android deliver notifications; the descriptor write asks the
            // device to send them.
            gatt.setCharacteristicNotification(data, true);
            BluetoothGattDescriptor config = data.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(config);
            }
        }
        // READY is set whether or not a data characteristic was found, and without waiting for the
        // descriptor write to complete.
        state.setValue(ConnectionState.READY);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The older callback form forwards to the newer one with the characteristic's current
        // value, so decoding lives in one place.
        onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
    }

    // Each notification carries little-endian floats
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // The float view holds value.length / 4 floats, and trailing bytes that don't fill a float
        // are dropped. For example, 12 bytes give three floats and 10 bytes give two.
        FloatBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
        float[] sample = new float[buffer.remaining()];
        buffer.get(sample);
        // Each notification yields a new array, sent to the samples subscribers on the thread that
        // called this method.
        samples.onNext(sample);
    }
}
