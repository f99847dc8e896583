/*
 * Holds the control screen's views as public, mutable fields: the connect, stream and command
 * buttons, the status texts and the interval seek bar. Every field starts null until assigned.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the control screen (layout 0x7f0c0033) that ControlDeviceFragment keeps.
 */
public final class ControlDeviceBinding {
    public ScrollView root;
    public MaterialButton connectButton;
    public MaterialButton streamButton;
    public MaterialButton commandButton1;
    public MaterialButton commandButton2;
    public MaterialButton commandButton3;
    public TextView titleText;
    public TextView intervalText;
    public TextView descriptionText;
    public TextView connectionText;
    public TextView streamingText;
    public SeekBar intervalSeekBar;

    public ControlDeviceBinding(int kind) {
    }
}
