/*
 * Creates the BLE scanner and the one DeviceState, then asks for the Bluetooth permissions the
 * running Android version needs. It swaps the scan, control and export screens into the content
 * view from its options menu. The fragments reach the scanner and the state through Injector,
 * which reads these public fields.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.ble.BleScanner;
import app.bluetooth.ControlDeviceFragment;
import export.ui.ExportFragment;
import scan.ScanFragment;
import state.DeviceState;

/**
 * The start: holds the one scanner and the one state that the screens share, and shows them.
 */
public final class MainActivity extends Activity {
    public BleScanner scanner;
    /**
     * Created with the activity and kept for its whole life, so every screen built later works on
     * the same state.
     */
    public final DeviceState state = new DeviceState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before any screen is shown, so Injector finds it set when a fragment
        // attaches.
        scanner = new BleScanner(this);
        // From API 31, scanning and connecting need the two Bluetooth runtime permissions. From 23
        // to 30, scanning needs fine location instead. Below 23, permissions are granted at
        // install and nothing is asked.
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermissions(new String[] {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 1);
        } else if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        // On recreation the fragment manager restores the screen that was showing, so the scan
        // screen is added only on a first start.
        if (savedInstanceState == null) {
            show(new ScanFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0, 1 and 2 are the ones matched in onOptionsItemSelected; the titles are string
        // resource ids.
        menu.add(0, 0, 0, 2131820766);
        menu.add(0, 1, 0, 2131820767);
        menu.add(0, 2, 0, 2131820768);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                show(new ScanFragment());
                return true;
            case 1:
                show(new ControlDeviceFragment());
                return true;
            case 2:
                show(new ExportFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces whatever screen is in the content view, so only one is shown at a time; a replaced
     * BaseFragment is stopped, which releases its presenter.
     */
    public void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
