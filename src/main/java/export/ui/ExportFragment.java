/*
 * Drives the export screen: it gets its DeviceTask presenter by injection, builds a view binding
 * from the inflated layout and hooks the screen's four buttons to ExportClickListener instances.
 * Android calls onAttach, then onCreateView, then onViewCreated. That order matters because
 * onAttach fills exportPresenter and onCreateView fills binding, which the later steps and
 * setCountText read. Each read of binding or exportPresenter checks for null and throws an
 * uninitialized-property exception instead of returning null. The presenter's sample callback
 * feeds setCountText, and a denied permission request with code 2 produces a toast.
 */
package export.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import app.Injector;
import app.bluetooth.DeviceTask;
import base.BaseFragment;
import databinding.ExportBinding;

/**
 * Typed on DeviceTask, matching the presenter that onAttach stores for the base class.
 */
public final class ExportFragment extends BaseFragment<DeviceTask> {
    /**
     * Null until onCreateView succeeds, so setCountText and onViewCreated throw if called earlier.
     */
    public ExportBinding binding;
    /**
     * Filled by Injector.inject during onAttach and read here through getExportPresenter.
     */
    public DeviceTask exportPresenter;

    /**
     * Throws when exportPresenter was never assigned. The throw null line is reached only if the
     * Intrinsics call returns.
     */
    public final DeviceTask getExportPresenter() {
        DeviceTask exportPresenter = this.exportPresenter;
        if (exportPresenter != null) {
            return exportPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exportPresenter");
        throw null;
    }

    /**
     * Receives the running sample total from the presenter callback.
     */
    public final void setCountText(int count) {
        ExportBinding exportBinding = this.binding;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count's decimal string serves as the format pattern, and since it holds no
        // specifiers, 42 comes out as "42".
        String format = String.format(Locale.getDefault(), String.valueOf(count));
        exportBinding.countText.setText(format);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This call must come before getExportPresenter(), which throws if exportPresenter is
        // still unset. attachedPresenter is also assigned before super.onAttach runs.
        Injector.inject(this);
        attachedPresenter = getExportPresenter();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the returned view is not added to viewGroup by this call.
        View view = layoutInflater.inflate(2131492916, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // below names the first child that was not found.
        int missingId = 2131296364;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, 2131296364);
        if (materialButton != null) {
            missingId = 2131296365;
            MaterialButton materialButton2 = ViewBindings.findChildViewById(view, 2131296365);
            if (materialButton2 != null) {
                missingId = 2131296367;
                MaterialButton materialButton3 = ViewBindings.findChildViewById(view, 2131296367);
                if (materialButton3 != null) {
                    missingId = 2131296368;
                    MaterialButton materialButton4 = ViewBindings.findChildViewById(view, 2131296368);
                    if (materialButton4 != null) {
                        missingId = 2131296654;
                        TextView textView = ViewBindings.findChildViewById(view, 2131296654);
                        if (textView != null) {
                            missingId = 2131296655;
                            // This child must exist for the layout to be accepted, though it is
                            // not handed to ExportBinding.
                            if (ViewBindings.findChildViewById(view, 2131296655) != null) {
                                missingId = 2131296674;
                                TextView textView2 = ViewBindings.findChildViewById(view, 2131296674);
                                if (textView2 != null) {
                                    missingId = 2131296675;
                                    TextView textView3 = ViewBindings.findChildViewById(view, 2131296675);
                                    if (textView3 != null) {
                                        // The inflated root is cast to LinearLayout, so the
                                        // layout's top element must be one, and the seven found
                                        // children fill the remaining binding slots.
                                        this.binding = new ExportBinding((LinearLayout) view, materialButton, materialButton2, materialButton3, materialButton4, textView, textView2, textView3);
                                        // Lets the fragment contribute items to the host's options
                                        // menu.
                                        setHasOptionsMenu(true);
                                        ExportBinding exportBinding = this.binding;
                                        if (exportBinding != null) {
                                            LinearLayout linearLayout = exportBinding.root;
                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                            return linearLayout;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested checks whenever any lookup returns null, and
        // getResourceName turns the recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for any other request code are ignored.
        if (requestCode != 2) {
            return;
        }
        // An empty grantResults, such as after a cancelled request, is treated as denied, as is
        // any first result other than PERMISSION_GRANTED.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A granted result produces no feedback here, and only denial shows a short toast.
            Toast.makeText(getActivity(), getString(2131820764), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ExportBinding exportBinding = this.binding;
        if (exportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets its own ExportClickListener, and the second argument, 0 to 3,
        // distinguishes the connect, test data, save and reset listeners in that order.
        exportBinding.connectButton.setOnClickListener(new ExportClickListener(this, 0));
        ExportBinding exportBinding2 = this.binding;
        if (exportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exportBinding2.testDataButton.setOnClickListener(new ExportClickListener(this, 1));
        ExportBinding exportBinding3 = this.binding;
        if (exportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        exportBinding3.saveButton.setOnClickListener(new ExportClickListener(this, 2));
        ExportBinding exportBinding4 = this.binding;
        if (exportBinding4 != null) {
            exportBinding4.resetButton.setOnClickListener(new ExportClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
