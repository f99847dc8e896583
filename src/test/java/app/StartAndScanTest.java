/*
 * Checks the app's start screen, its menu of screens, the device scan and picking a device, each
 * from a freshly set-up MainActivity. Scanning starts on its own thread after a timer, so the scan
 * test polls the shadow scanner with waitUntil before feeding it results. Every navigation is
 * followed by settle before the shown fragment is inspected.
 */
package app;

import static app.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

import app.bluetooth.ControlDeviceFragment;
import export.ui.ExportFragment;
import scan.ScanFragment;

@RunWith(RobolectricTestRunner.class)
public class StartAndScanTest {

    private static Object shown(MainActivity activity) {
        // The current screen is whatever fragment fills the activity's content container.
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    // The scan starts once its ten-second timer has fired, on its own thread
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 100 ms for up to 20 seconds; when the deadline passes the method returns
        // quietly, and the assertions that follow report the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        settle();
    }

    @Test
    public void startsOnTheScanScreenWithAMenuOfScreens() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ScanFragment scan = (ScanFragment) shown(activity);
        assertEquals("No devices found", scan.binding.emptyText.getText().toString());
        assertEquals(View.VISIBLE, scan.binding.emptyText.getVisibility());
        // Starting the app asks for the scan and connect permissions together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // Menu items 0, 1 and 2 open the scan, control and export screens; a settle after each
        // click lets the replacement land.
        shadowOf(activity).clickMenuItem(1);
        settle();
        assertTrue(shown(activity) instanceof ControlDeviceFragment);
        shadowOf(activity).clickMenuItem(2);
        settle();
        assertTrue(shown(activity) instanceof ExportFragment);
        shadowOf(activity).clickMenuItem(0);
        settle();
        assertTrue(shown(activity) instanceof ScanFragment);
    }

    @Test
    public void listsEachDeviceTheScanFindsOnceThenStopsWhenLeft() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ScanFragment scan = (ScanFragment) shown(activity);
        ArrayList<ScanCallback> callbacks = new ArrayList<>();
        waitUntil(() -> {
            // The list is cleared and refilled on every poll, so it ends holding exactly the two
            // registered callbacks.
            callbacks.clear();
            callbacks.addAll(shadowOf(activity.scanner.getScanner()).getScanCallbacks());
            return callbacks.size() == 2;
        });
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Sensor");
        // Every callback gets the same device twice, four results in all, yet the adapter must end
        // with a single row.
        for (int i = 0; i < 2; i++) {
            for (ScanCallback callback : callbacks) {
                callback.onScanResult(0, new ScanResult(device, null, -50, 0L));
            }
        }
        settle();
        assertEquals(1, scan.adapter.getCount());
        View row = scan.adapter.getView(0, null, scan.binding.list);
        assertEquals("Sensor", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Leaving for the export screen must unregister every scan callback and empty the list.
        shadowOf(activity).clickMenuItem(2);
        settle();
        assertTrue(shadowOf(activity.scanner.getScanner()).getScanCallbacks().isEmpty());
        assertEquals(0, scan.adapter.getCount());
    }

    @Test
    public void aTappedDeviceOpensTheControlScreen() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Devices placed in the shared state before a new scan screen is shown appear as its rows;
        // clicking position 1 must select index 1.
        activity.state.devices.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        activity.state.devices.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB"));
        ScanFragment scan = new ScanFragment();
        activity.show(scan);
        settle();
        scan.binding.list.performItemClick(null, 1, 1);
        settle();
        assertEquals(1, activity.state.selectedIndex);
        ControlDeviceFragment control = (ControlDeviceFragment) shown(activity);
        assertEquals("66:77:88:99:AA:BB", control.binding.descriptionText.getText().toString());
    }

    @Test
    public void withoutBluetoothTheMessageStays() throws InterruptedException {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ScanFragment scan = (ScanFragment) shown(activity);
        // Without Bluetooth the failure shows up only as an error logged under the tag Flow, while
        // the empty message stays visible.
        waitUntil(() -> !ShadowLog.getLogsForTag("Flow").isEmpty());
        assertEquals("Bluetooth is off or absent", ShadowLog.getLogsForTag("Flow").get(0).throwable.getMessage());
        assertEquals(View.VISIBLE, scan.binding.emptyText.getVisibility());
        assertEquals("No devices found", scan.binding.emptyText.getText().toString());
    }
}
