/*
 * Updates the control screen when an observed state changes, acting as a Kotlin Function1 whose
 * behaviour is fixed by the index given at construction. Index 0 takes a ConnectionState, turns it
 * into a branch number through ConnectionStateSwitchMap, and sets labels or enables controls.
 * Every other index takes a StreamingState and relabels the stream button and the streaming text.
 * Both paths reach the fragment through presenter.view and its binding, so they throw if that view
 * is not a ControlDeviceFragment or the binding has not been created yet.
 */
package app.bluetooth;

import kotlin.jvm.internal.Intrinsics;

import databinding.ControlDeviceBinding;

import kotlin.jvm.functions.Function1;

import app.ble.ConnectionState;
import app.ble.StreamingState;

public final class ControlStateUpdater implements Function1 {
    public final int index;
    /**
     * The fragment is reached through this presenter's view field; the updater holds no view
     * reference of its own.
     */
    public final DeviceTask presenter;

    public ControlStateUpdater(DeviceTask presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0: {
                ConnectionState connectionState = (ConnectionState) obj;
                // Worked example: READY maps to 3 and CONNECTING to 2 through the table. null
                // gives -1, and an unlisted state such as DISCONNECTED gives 0; both reach the
                // final else.
                int branch = connectionState == null ? -1 : ConnectionStateSwitchMap.$EnumSwitchMapping$0[connectionState.ordinal()];
                DeviceTask deviceTask = presenter;
                // The nested checks test 1, then 2, then 3, and any other number is handled as the
                // fallback case.
                if (branch != 1) {
                    if (branch != 2) {
                        if (branch != 3) {
                            // Fallback branch: resets the connection text and the connect button
                            // label, then disables streaming, the three commands and the seek bar.
                            // The connect button's enabled state is left as it is.
                            ControlDeviceFragment fragment = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding binding = fragment.binding;
                            // Throws if the fragment's view was never created or this updater runs
                            // before onCreateView.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The label comes from a string resource looked up on the fragment, so
                            // it follows the device's locale.
                            String disconnected = fragment.getString(2131820608);

                            binding.connectionText.setText(disconnected);
                            ControlDeviceBinding b = fragment.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String connect = fragment.getString(2131820597);

                            b.connectButton.setText(connect);
                            ControlDeviceFragment fragment2 = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding binding2 = fragment2.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The controls disabled here are exactly the five that the READY
                            // branch enables, so the two branches mirror each other.
                            binding2.streamButton.setEnabled(false);
                            ControlDeviceBinding b2 = fragment2.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b2.commandButton1.setEnabled(false);
                            ControlDeviceBinding b3 = fragment2.binding;
                            if (b3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b3.commandButton2.setEnabled(false);
                            ControlDeviceBinding b4 = fragment2.binding;
                            if (b4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b4.commandButton3.setEnabled(false);
                            ControlDeviceBinding b5 = fragment2.binding;
                            if (b5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // With the seek bar disabled here as well, the user can change the
                            // interval only while READY is the last connection state handled.
                            b5.intervalSeekBar.setEnabled(false);

                        } else {
                            // READY branch: it only enables controls, and the connection text and
                            // button label keep whatever an earlier call set.
                            ControlDeviceFragment fragment3 = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding controlDeviceBinding9 = fragment3.binding;
                            if (controlDeviceBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            controlDeviceBinding9.streamButton.setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding10 = fragment3.binding;
                            if (controlDeviceBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            controlDeviceBinding10.commandButton1.setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding11 = fragment3.binding;
                            if (controlDeviceBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            controlDeviceBinding11.commandButton2.setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding12 = fragment3.binding;
                            if (controlDeviceBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            controlDeviceBinding12.commandButton3.setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding13 = fragment3.binding;
                            if (controlDeviceBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Apart from this branch, the shown code never enables the seek bar;
                            // onViewCreated starts it disabled.
                            controlDeviceBinding13.intervalSeekBar.setEnabled(true);
                        }

                    } else {
                        // CONNECTING branch: only the connection text changes, and the buttons
                        // keep their labels and enabled state.
                        ControlDeviceFragment fragment4 = (ControlDeviceFragment) deviceTask.view;
                        ControlDeviceBinding binding4 = fragment4.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String connecting = fragment4.getString(2131820599);

                        binding4.connectionText.setText(connecting);
                    }

                } else {
                    // CONNECTED branch: sets the connection text and the connect button label but
                    // leaves the enabled state of the other controls untouched.
                    ControlDeviceFragment fragment5 = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding binding5 = fragment5.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    String connected = fragment5.getString(2131820598);

                    binding5.connectionText.setText(connected);
                    ControlDeviceBinding b6 = fragment5.binding;
                    if (b6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    String disconnect = fragment5.getString(2131820607);

                    b6.connectButton.setText(disconnect);
                }
                // Function1 must return an object, and Unit stands for no result to the Kotlin
                // caller.
                return kotlin.Unit.INSTANCE;
            }

            default: {
                // Any index other than 0 lands here, so an updater built with 1 or higher must be
                // given StreamingState values.
                StreamingState streamingState = (StreamingState) obj;
                DeviceTask deviceTask = presenter;
                // Only STREAMING takes this path. NOT_STREAMING and null both fall to the else
                // branch.
                if (streamingState == StreamingState.STREAMING) {
                    ControlDeviceFragment fragment7 = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding controlDeviceBinding = fragment7.binding;
                    if (controlDeviceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // getText keeps any styling in the resource, while getString below returns
                        // plain text.
                        CharSequence stopStreaming = fragment7.getText(2131820755);

                        controlDeviceBinding.streamButton.setText(stopStreaming);
                        ControlDeviceBinding b = fragment7.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            String streaming = fragment7.getString(2131820601);

                            b.streamingText.setText(streaming);
                        }
                    }
                } else {
                    // Not streaming, or null: sets the other pair of labels on the same two views.
                    ControlDeviceFragment fragment = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding controlDeviceBinding = fragment.binding;
                    if (controlDeviceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        CharSequence startStreaming = fragment.getText(2131820751);

                        controlDeviceBinding.streamButton.setText(startStreaming);

                        ControlDeviceBinding b = fragment.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            String notStreaming = fragment.getString(2131820723);

                            b.streamingText.setText(notStreaming);
                        }
                    }
                }
                // Returns the same Unit result as the connection branch.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
