/*
 * Drives the device control screen under Robolectric against a shadow Bluetooth device, checking
 * its texts, its enabled controls and what it writes. Each test starts from one device picked in
 * the activity's shared state. connectUntilReady brings the screen to Connected by clicking
 * connect and answering through the shadow GATT. Most steps are followed by settle so that queued
 * background and main-looper work has finished before assertions; tests that skip it expect the
 * click to act at once.
 */
package app;

import static app.Screens.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ble.GattSession;
import app.bluetooth.ControlDeviceFragment;
import databinding.ControlDeviceBinding;

@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {
    private MainActivity activity;
    private BluetoothDevice device;
    private ControlDeviceFragment fragment;
    private ControlDeviceBinding binding;
    /**
     * One writable characteristic serves every test's fake service, so eachCommandWritesItsBytes
     * can read back what a button wrote to it.
     */
    private final BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);

    @Before
    public void pickADevice() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        device = activity.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:55");
        activity.state.devices.add(device);
        activity.state.selectedIndex = 0;
        fragment = new ControlDeviceFragment();
        activity.show(fragment);
        settle();
        binding = fragment.binding;
    }

    private BluetoothGatt connectUntilReady() throws InterruptedException {
        binding.connectButton.performClick();
        settle();
        assertEquals("Connecting…", binding.connectionText.getText().toString());
        // The click put a session in the shared state; its GATT object is the one the shadow
        // drives below.
        BluetoothGatt gatt = session().gatt;
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(command);
        // The service is registered before the connection is reported, so discovery after
        // connecting can find the command characteristic and the screen can reach Connected.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
        settle();
        return gatt;
    }

    private GattSession session() {
        return activity.state.session;
    }

    @Test
    public void showsThePickedDevice() throws InterruptedException {
        assertEquals("Unknown device", binding.titleText.getText().toString());
        assertEquals("00:11:22:33:44:55", binding.descriptionText.getText().toString());
        assertTrue(binding.connectButton.isEnabled());

        // Index -1 means no device, and a new fragment must be shown to see it; the binding field
        // still points at the first screen, so the new one is looked up in the content container.
        activity.state.selectedIndex = -1;
        activity.show(new ControlDeviceFragment());
        settle();
        assertFalse(((ControlDeviceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content))
                .binding.connectButton.isEnabled());
    }

    @Test
    public void connectsAndDisconnects() throws InterruptedException {
        BluetoothGatt gatt = connectUntilReady();
        assertEquals("Connected", binding.connectionText.getText().toString());
        assertEquals("Disconnect", binding.connectButton.getText().toString());
        assertTrue(binding.streamButton.isEnabled() && binding.commandButton3.isEnabled() && binding.intervalSeekBar.isEnabled());

        binding.connectButton.performClick();
        settle();
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals("Disconnected", binding.connectionText.getText().toString());
        assertEquals("Connect", binding.connectButton.getText().toString());
        assertFalse(binding.streamButton.isEnabled() || binding.commandButton1.isEnabled() || binding.intervalSeekBar.isEnabled());

        connectUntilReady();
        // A disconnect reported by the remote side must end in the same Disconnected text and
        // disabled commands as a local one.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        settle();
        assertEquals("Disconnected", binding.connectionText.getText().toString());
        assertFalse(binding.commandButton2.isEnabled());
    }

    @Test
    public void aSecondConnectTapClosesThePendingConnection() throws InterruptedException {
        binding.connectButton.performClick();
        BluetoothGatt first = session().gatt;
        // There is no settle between the taps, so the first connection is still pending when the
        // second tap replaces the session's GATT and must close the first.
        binding.connectButton.performClick();
        assertTrue(shadowOf(first).isClosed());
        assertFalse(shadowOf(session().gatt).isClosed());
    }

    @Test
    public void streamsAndStops() throws InterruptedException {
        BluetoothGatt gatt = connectUntilReady();
        binding.streamButton.performClick();
        settle();
        // Starting the stream writes an empty byte array to the GATT.
        assertArrayEquals(new byte[0], shadowOf(gatt).getLatestWrittenBytes());
        assertEquals("Stop streaming", binding.streamButton.getText().toString());
        assertEquals("Streaming", binding.streamingText.getText().toString());

        binding.streamButton.performClick();
        settle();
        assertEquals("Start streaming", binding.streamButton.getText().toString());
        assertEquals("Not streaming", binding.streamingText.getText().toString());
    }

    @Test
    public void eachCommandWritesItsBytes() throws InterruptedException {
        connectUntilReady();
        for (android.widget.Button button : new android.widget.Button[] {binding.commandButton1, binding.commandButton2, binding.commandButton3}) {
            // The value is reset to a non-empty array before each click, so an empty value
            // afterwards shows that this button's write reached the characteristic without any
            // settle.
            command.setValue(new byte[] {9});
            button.performClick();
            assertArrayEquals(new byte[0], command.getValue());
        }
    }

    @Test
    public void intervalStepsShowAndSetTheInterval() {
        // No connection is made here; the seek bar updates the text and the session's interval at
        // once: step 3 shows 10 ms and sets 10, while step 7 shows 200 ms yet leaves the interval
        // at 0.
        binding.intervalSeekBar.setProgress(3);
        assertEquals("Interval: 10 ms", binding.intervalText.getText().toString());
        assertEquals(10, session().interval);
        binding.intervalSeekBar.setProgress(7);
        assertEquals("Interval: 200 ms", binding.intervalText.getText().toString());
        assertEquals(0, session().interval);
    }
}
