/*
 * Immutable holder for the export screen's views. Every view is passed to the constructor and kept
 * in a final field, so the screen looks each one up once and the references can't be swapped
 * afterwards. The buttons cover connecting, test data, saving and resetting, and the texts show
 * the sample count, the recording state and the saved file.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the export screen (layout 0x7f0c0034) that ExportFragment keeps.
 */
public final class ExportBinding {
    public final LinearLayout root;
    public final MaterialButton connectButton;
    public final MaterialButton testDataButton;
    public final MaterialButton saveButton;
    public final MaterialButton resetButton;
    public final TextView countText;
    public final TextView recordingText;
    public final TextView fileText;

    public ExportBinding(LinearLayout root, MaterialButton connectButton, MaterialButton testDataButton,
            MaterialButton saveButton, MaterialButton resetButton, TextView countText, TextView recordingText,
            TextView fileText) {
        this.root = root;
        this.connectButton = connectButton;
        this.testDataButton = testDataButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.countText = countText;
        this.recordingText = recordingText;
        this.fileText = fileText;
    }
}
