package S0;

import android.app.Fragment;
import android.view.View;

import app.MainActivity;
import app.bluetooth.ControlDeviceFragment;
import app.bluetooth.DeviceTask;
import export.ui.ExportFragment;
import scan.ScanFragment;

public final class a_2 {

    // The view with this id under view
    public static View p(View view, int id) {
        return view.findViewById(id);
    }

    // Gives each screen its presenter, built from the activity's one scanner and one state
    public static void v(Fragment fragment) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (fragment instanceof ControlDeviceFragment) {
            ControlDeviceFragment control = (ControlDeviceFragment) fragment;
            control.presenter = new DeviceTask(control, activity.scanner, activity.state);
        } else if (fragment instanceof ExportFragment) {
            ExportFragment export = (ExportFragment) fragment;
            export.exportPresenter = new DeviceTask(export, activity.state);
        } else {
            ScanFragment scan = (ScanFragment) fragment;
            scan.presenter = new DeviceTask(scan, activity.scanner, activity.state);
        }
    }
}
