/*
 * Shows the control screen for one BLE device and routes its buttons and seek bar to the injected
 * DeviceTask presenter. Android calls onAttach, onCreateView and onViewCreated in that order, and
 * each step depends on the one before it: injection fills presenter, the view lookup fills
 * binding, and listener wiring reads binding. ControlStateUpdater and IntervalSeekListener also
 * read the binding fields to set labels and enable controls, so they must not run before
 * onCreateView has finished. Reading either field while it is null throws
 * UninitializedPropertyAccessException instead of NullPointerException.
 */
package app.bluetooth;

import kotlin.jvm.internal.Intrinsics;

import databinding.ControlDeviceBinding;

import base.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.Injector;

/**
 * attachedPresenter, assigned in onAttach, is inherited from BaseFragment.
 */
public final class ControlDeviceFragment extends BaseFragment<DeviceTask> {
    /**
     * Holds the views found in onCreateView. It is null before that, and the state updater and
     * seek listener read it through this fragment.
     */
    public ControlDeviceBinding binding;
    /**
     * Must be filled by Injector.inject in onAttach, because getPresenter is called right after
     * and throws if it is still null.
     */
    public DeviceTask presenter;

    /**
     * Returns the presenter, or throws UninitializedPropertyAccessException naming
     * controlDevicePresenter while the field is null, so callers never receive null.
     */
    public final DeviceTask getPresenter() {
        DeviceTask deviceTask = this.presenter;
        if (deviceTask != null) {
            return deviceTask;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controlDevicePresenter");
        // Never reached, since the call above always throws. It only ends the method without a
        // return value.
        throw null;
    }

    @Override
    public final void onAttach(Context context) {
        // A null context is rejected at once with a Kotlin null-check exception that names the
        // parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection has to run before getPresenter, which would otherwise throw on the null field.
        Injector.inject(this);

        // The inherited field gets the presenter before super.onAttach runs, so it is already set
        // when the superclass code executes.
        attachedPresenter = getPresenter();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so the inflated tree is returned to Android, which adds it to the
        // container itself.
        View view = inflater.inflate(2131492915, container, false);

        // Look up every required child view; the last failed id is reported below
        int id = 2131296363;
        // id is updated before each lookup. When a lookup returns null the chain stops and id
        // still holds that view's id for the exception message.
        MaterialButton materialButton1 = ViewBindings.findChildViewById(view, 2131296363);
        if (materialButton1 != null) {
            id = 2131296369;
            MaterialButton materialButton2 = ViewBindings.findChildViewById(view, 2131296369);
            if (materialButton2 != null) {
                id = 2131296370;
                MaterialButton materialButton3 = ViewBindings.findChildViewById(view, 2131296370);
                if (materialButton3 != null) {
                    id = 2131296371;
                    MaterialButton materialButton4 = ViewBindings.findChildViewById(view, 2131296371);
                    if (materialButton4 != null) {
                        id = 2131296372;
                        MaterialButton materialButton5 = ViewBindings.findChildViewById(view, 2131296372);
                        if (materialButton5 != null) {
                            id = 2131296424;
                            TextView textView1 = ViewBindings.findChildViewById(view, 2131296424);
                            if (textView1 != null) {
                                id = 2131296425;
                                // Some ids, like this one, are only checked for presence; the view
                                // they find is not kept in the binding.
                                if (ViewBindings.findChildViewById(view, 2131296425) != null) {
                                    id = 2131296426;
                                    if (ViewBindings.findChildViewById(view, 2131296426) != null) {
                                        id = 2131296427;
                                        if (ViewBindings.findChildViewById(view, 2131296427) != null) {
                                            id = 2131296428;
                                            TextView textView2 = ViewBindings.findChildViewById(view, 2131296428);
                                            if (textView2 != null) {
                                                id = 2131296429;
                                                if (ViewBindings.findChildViewById(view, 2131296429) != null) {
                                                    id = 2131296430;
                                                    TextView textView3 = ViewBindings.findChildViewById(view, 2131296430);
                                                    if (textView3 != null) {
                                                        id = 2131296431;
                                                        if (ViewBindings.findChildViewById(view, 2131296431) != null) {
                                                            id = 2131296432;
                                                            TextView textView4 = ViewBindings.findChildViewById(view, 2131296432);
                                                            if (textView4 != null) {
                                                                id = 2131296433;
                                                                if (ViewBindings.findChildViewById(view, 2131296433) != null) {
                                                                    id = 2131296434;
                                                                    TextView textView5 = ViewBindings.findChildViewById(view, 2131296434);
                                                                    if (textView5 != null) {
                                                                        id = 2131296435;
                                                                        if (ViewBindings.findChildViewById(view, 2131296435) != null) {
                                                                            id = 2131296517;
                                                                            if (ViewBindings.findChildViewById(view, 2131296517) != null) {
                                                                                id = 2131296696;
                                                                                // The seek bar is the last view stored. The id
                                                                                // checked after it is a presence check only.
                                                                                SeekBar seekBar = ViewBindings.findChildViewById(view, 2131296696);
                                                                                if (seekBar != null) {
                                                                                    id = 2131296735;
                                                                                    if (ViewBindings.findChildViewById(view, 2131296735) != null) {
                                                                                        // The inflated root itself is cast to ScrollView, so
                                                                                        // the layout's top element must be one or this
                                                                                        // throws ClassCastException.
                                                                                        ScrollView scrollView = (ScrollView) view;
                                                                                        // The fields are filled from the variables found
                                                                                        // above: five buttons, five text views and the seek
                                                                                        // bar.
                                                                                        ControlDeviceBinding controlDeviceBinding = new ControlDeviceBinding(0);
                                                                                        controlDeviceBinding.root = scrollView;
                                                                                        controlDeviceBinding.connectButton = materialButton1;
                                                                                        controlDeviceBinding.streamButton = materialButton2;
                                                                                        controlDeviceBinding.commandButton1 = materialButton3;
                                                                                        controlDeviceBinding.commandButton2 = materialButton4;
                                                                                        controlDeviceBinding.commandButton3 = materialButton5;
                                                                                        controlDeviceBinding.titleText = textView1;
                                                                                        controlDeviceBinding.intervalText = textView2;
                                                                                        controlDeviceBinding.descriptionText = textView3;
                                                                                        controlDeviceBinding.connectionText = textView4;
                                                                                        controlDeviceBinding.streamingText = textView5;
                                                                                        controlDeviceBinding.intervalSeekBar = seekBar;
                                                                                        this.binding = controlDeviceBinding;
                                                                                        // Asks the hosting activity to include this
                                                                                        // fragment's options menu.
                                                                                        setHasOptionsMenu(true);
                                                                                        ControlDeviceBinding controlDeviceBinding1 = this.binding;
                                                                                        if (controlDeviceBinding1 != null) {
                                                                                            ScrollView root = controlDeviceBinding1.root;
                                                                                            // Confirms the root is non-null before returning it
                                                                                            // as the fragment's view. The message names the
                                                                                            // binding's getRoot accessor.
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            return root;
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
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        ControlDeviceBinding controlDeviceBinding = this.binding;
        if (controlDeviceBinding != null) {
            // The indexes 0 to 4 given here select the branches in ControlClickListener.onClick,
            // so changing one means changing that switch too.
            controlDeviceBinding.connectButton.setOnClickListener(new ControlClickListener(this, 0));

            ControlDeviceBinding controlDeviceBinding2 = this.binding;
            if (controlDeviceBinding2 != null) {
                // The stream button uses index 1, which toggles streaming on the current session.
                controlDeviceBinding2.streamButton.setOnClickListener(new ControlClickListener(this, 1));

                ControlDeviceBinding controlDeviceBinding3 = this.binding;
                if (controlDeviceBinding3 != null) {
                    // Indexes 2 and 3 reach their own cases and send commands 1 and 2.
                    controlDeviceBinding3.commandButton1.setOnClickListener(new ControlClickListener(this, 2));

                    ControlDeviceBinding controlDeviceBinding4 = this.binding;
                    if (controlDeviceBinding4 != null) {
                        controlDeviceBinding4.commandButton2.setOnClickListener(new ControlClickListener(this, 3));

                        ControlDeviceBinding controlDeviceBinding5 = this.binding;
                        if (controlDeviceBinding5 != null) {
                            // Index 4 has no case of its own and falls to the default branch,
                            // which sends command 3.
                            controlDeviceBinding5.commandButton3.setOnClickListener(new ControlClickListener(this, 4));

                            ControlDeviceBinding controlDeviceBinding6 = this.binding;
                            if (controlDeviceBinding6 != null) {
                                // IntervalSeekListener maps seek bar steps to an interval and
                                // writes it to the session.
                                controlDeviceBinding6.intervalSeekBar.setOnSeekBarChangeListener(new IntervalSeekListener(this));

                                ControlDeviceBinding controlDeviceBinding7 = this.binding;
                                if (controlDeviceBinding7 != null) {
                                    // The seek bar starts disabled. ControlStateUpdater enables it
                                    // only when the connection state reaches READY.
                                    controlDeviceBinding7.intervalSeekBar.setEnabled(false);
                                    return;
                                }
                                // Each re-read of binding has its own null check, and a null
                                // binding throws UninitializedPropertyAccessException naming
                                // binding.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
