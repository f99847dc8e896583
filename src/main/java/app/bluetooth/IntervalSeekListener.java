/*
 * Turns the seek bar position into an update interval, shows it in intervalText, and stores it on
 * the current GattSession if there is one.
 */
package app.bluetooth;

import kotlin.jvm.internal.Intrinsics;

import databinding.ControlDeviceBinding;

import app.ble.GattSession;

import android.widget.SeekBar;

public final class IntervalSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ControlDeviceFragment fragment;

    public IntervalSeekListener(ControlDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DeviceTask presenter = fragment.getPresenter();
        // Steps 0 to 6 map to 1, 2, 5, 10, 25, 50 and 100. Any other progress, such as 7, keeps
        // 200.
        int interval = 200;
        switch (progress) {
            case 0: interval = 1; break;
            case 1: interval = 2; break;
            case 2: interval = 5; break;
            case 3: interval = 10; break;
            case 4: interval = 25; break;
            case 5: interval = 50; break;
            case 6: interval = 100; break;
        }
        ControlDeviceFragment controlFragment = (ControlDeviceFragment) presenter.view;
        ControlDeviceBinding b = controlFragment.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The interval fills the format argument of the string resource, so the label shows 200
        // even though 0 is stored.
        String label = controlFragment.getString(2131820758, interval);

        b.intervalText.setText(label);
        GattSession session = presenter.state.session;
        if (session != null) {
            // The last step (200) is stored as 0
            if (interval >= 200) {
                interval = 0;
            }
            session.interval = interval;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
