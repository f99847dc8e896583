package export.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth.DeviceTask;
import databinding.ExportBinding;
import refs.DisposableRef;

/**
 * kind selects the behavior. 0 handles a DisposableRef update. Any other value treats obj as a float[]
 * sample.
 */
public final class ExportCallback implements Function1 {
    public final int kind;
    public final DeviceTask presenter;

    public ExportCallback(DeviceTask exportPresenter, int kind) {
        this.kind = kind;
        this.presenter = exportPresenter;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        DeviceTask exportPresenter = this.presenter;
        switch (this.kind) {
            case 0:
                DisposableRef update = (DisposableRef) obj;
                // Assumes presenter.view is an ExportFragment. The cast throws otherwise.
                ExportFragment exportFragment = (ExportFragment) exportPresenter.view;
                ExportBinding exportBinding = exportFragment.binding;
                if (exportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
                    return kotlin.Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                float[] fArr = (float[]) obj;
                ((ArrayList) exportPresenter.pending).add(fArr);
                // incrementAndGet returns the new value, so the first sample added displays 1.
                int incrementAndGet = ((AtomicInteger) exportPresenter.source).incrementAndGet();
                ((ExportFragment) exportPresenter.view).setCountText(incrementAndGet);
                return kotlin.Unit.INSTANCE;
        }
    }
}
