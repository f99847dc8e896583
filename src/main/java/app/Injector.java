/*
 * Builds the presenter for a fragment from its MainActivity's shared scanner and state. The
 * fragment's class decides which DeviceTask constructor is used and which field receives the
 * result.
 */
package app;

import android.app.Fragment;

import app.bluetooth.ControlDeviceFragment;
import app.bluetooth.DeviceTask;
import export.ui.ExportFragment;
import scan.ScanFragment;

public final class Injector {

    // Gives each screen its presenter, built from the activity's one scanner and one state
    public static void inject(Fragment fragment) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (fragment instanceof ControlDeviceFragment) {
            ControlDeviceFragment control = (ControlDeviceFragment) fragment;
            control.presenter = new DeviceTask(control, activity.scanner, activity.state);
        } else if (fragment instanceof ExportFragment) {
            ExportFragment export = (ExportFragment) fragment;
            // The export presenter is built from the state alone and gets no scanner.
            export.exportPresenter = new DeviceTask(export, activity.state);
        } else {
            // Any fragment that is neither of the two classes above is cast to ScanFragment.
            ScanFragment scan = (ScanFragment) fragment;
            scan.presenter = new DeviceTask(scan, activity.scanner, activity.state);
        }
    }
}
