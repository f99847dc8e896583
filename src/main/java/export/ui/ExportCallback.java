package export.ui;

import I1.l_2;

import J1.d_2;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth.ExportPresenter;
import databinding.ExportBinding;

/**
 * kind selects the behavior. 0 handles a Q1.c_2 update. Any other value treats obj as a float[]
 * sample.
 */
public final class ExportCallback implements l_2 {
    public final int kind;
    public final ExportPresenter presenter;

    public ExportCallback(ExportPresenter exportPresenter, int kind) {
        this.kind = kind;
        this.presenter = exportPresenter;
    }

    @Override // I1.l_2
    public final Object a(Object obj) {
        ExportPresenter exportPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                Q1.c_2 update = (Q1.c_2) obj;
                // Assumes presenter.view is an ExportFragment. The cast throws otherwise.
                ExportFragment exportFragment = (ExportFragment) exportPresenter.view;
                ExportBinding exportBinding = exportFragment.binding;
                if (exportBinding == null) {
                    d_2.g("binding");
                    throw null;
                }
                String string = exportFragment.getString(2131820756);
                MaterialButton materialButton = exportBinding.connectButton;
                materialButton.setText(string);
                ExportBinding exportBinding2 = exportFragment.binding;
                if (exportBinding2 != null) {
                    // After an update the connect button is relabelled and the test data button
                    // stays disabled.
                    exportBinding2.testDataButton.setEnabled(false);
                    return z1.d_2.c;
                }
                d_2.g("binding");
                throw null;
            default:
                float[] fArr = (float[]) obj;
                ((ArrayList) exportPresenter.pending).add(fArr);
                // incrementAndGet returns the new value, so the first sample added displays 1.
                int incrementAndGet = ((AtomicInteger) exportPresenter.source).incrementAndGet();
                ((ExportFragment) exportPresenter.view).setCountText(incrementAndGet);
                return z1.d_2.c;
        }
    }
}
