/*
 * Adapts presenter events into one Kotlin Function1 whose branch is fixed by kind. With kind 0 the
 * argument is a recording subscription, and the call updates two buttons on the export screen.
 * With any other kind the argument is a sample: it is appended to the presenter's pending list,
 * the presenter's atomic counter is bumped, and the new total is shown on the fragment. Both
 * branches need presenter.view to be an ExportFragment whose binding is already set.
 */
package export.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth.DeviceTask;
import databinding.ExportBinding;
import refs.DisposableRef;

/**
 * kind selects the behavior. 0 runs when a recording starts, with its subscription. Any other value
 * treats obj as a float[] sample.
 */
public final class ExportCallback implements Function1 {
    /**
     * Chosen at construction and never changed, so one instance always takes the same branch.
     */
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
                // A DisposableRef is expected here, and any other argument type fails with
                // ClassCastException.
                DisposableRef subscription = (DisposableRef) obj;
                ExportFragment exportFragment = (ExportFragment) exportPresenter.view;
                ExportBinding exportBinding = exportFragment.binding;
                if (exportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String stopRecording = exportFragment.getString(2131820756);
                exportBinding.connectButton.setText(stopRecording);
                ExportBinding exportBinding2 = exportFragment.binding;
                if (exportBinding2 != null) {
                    // Once a recording starts, the connect button is relabelled and the test data
                    // button is disabled.
                    exportBinding2.testDataButton.setEnabled(false);
                    return kotlin.Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                float[] sample = (float[]) obj;
                ((ArrayList) exportPresenter.pending).add(sample);
                // incrementAndGet returns the updated total, so after two earlier samples this
                // call yields 3 and the text shows 3.
                int count = ((AtomicInteger) exportPresenter.source).incrementAndGet();
                ((ExportFragment) exportPresenter.view).setCountText(count);
                return kotlin.Unit.INSTANCE;
        }
    }
}
