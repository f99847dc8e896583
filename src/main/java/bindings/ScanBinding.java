/*
 * Holds the device list and the text the list shows when empty, so the scan screen looks them up
 * only once.
 */
package bindings;

import android.widget.ListView;
import android.widget.TextView;

/**
 * The views of the scan screen that ScanFragment keeps.
 */
public final class ScanBinding {
    public final ListView list;
    public final TextView emptyText;

    public ScanBinding(ListView list, TextView emptyText) {
        this.list = list;
        this.emptyText = emptyText;
    }
}
