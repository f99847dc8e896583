package app.bluetooth;

import kotlin.jvm.internal.Intrinsics;

import databinding.ControlDeviceBinding;

import kotlin.jvm.functions.Function1;

import android.widget.SeekBar;
import android.widget.TextView;

import app.ble.ConnectionState;
import app.ble.StreamingState;

import com.google.android.material.button.MaterialButton;

public final class ControlStateUpdater implements Function1 {
    public final int index;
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
                int n = connectionState == null ? -1 : ConnectionStateSwitchMap.$EnumSwitchMapping$0[connectionState.ordinal()];
                DeviceTask deviceTask = presenter;
                if (n != 1) {
                    if (n != 2) {
                        if (n != 3) {
                            ControlDeviceFragment fragment = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String string = fragment.getString(2131820608);

                            TextView disconnectLabel = (TextView) binding.connectionText;
                            disconnectLabel.setText(string);
                            ControlDeviceBinding b = fragment.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            String string2 = fragment.getString(2131820597);

                            MaterialButton connectButton = (MaterialButton) b.connectButton;
                            connectButton.setText(string2);
                            ControlDeviceFragment fragment2 = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding binding2 = fragment2.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialButton startStreamingButton = (MaterialButton) binding2.streamButton;
                            startStreamingButton.setEnabled(false);
                            ControlDeviceBinding b2 = fragment2.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) b2.commandButton1).setEnabled(false);
                            ControlDeviceBinding b3 = fragment2.binding;
                            if (b3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) b3.commandButton2).setEnabled(false);
                            ControlDeviceBinding b4 = fragment2.binding;
                            if (b4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) b4.commandButton3).setEnabled(false);
                            ControlDeviceBinding b5 = fragment2.binding;
                            if (b5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((SeekBar) b5.intervalSeekBar).setEnabled(false);

                        } else {
                            ControlDeviceFragment fragment3 = (ControlDeviceFragment) deviceTask.view;
                            ControlDeviceBinding controlDeviceBinding9 = fragment3.binding;
                            if (controlDeviceBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) controlDeviceBinding9.streamButton).setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding10 = fragment3.binding;
                            if (controlDeviceBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) controlDeviceBinding10.commandButton1).setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding11 = fragment3.binding;
                            if (controlDeviceBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) controlDeviceBinding11.commandButton2).setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding12 = fragment3.binding;
                            if (controlDeviceBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) controlDeviceBinding12.commandButton3).setEnabled(true);
                            ControlDeviceBinding controlDeviceBinding13 = fragment3.binding;
                            if (controlDeviceBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((SeekBar) controlDeviceBinding13.intervalSeekBar).setEnabled(true);
                        }

                    } else {
                        ControlDeviceFragment fragment4 = (ControlDeviceFragment) deviceTask.view;
                        ControlDeviceBinding binding4 = fragment4.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string3 = fragment4.getString(2131820599);

                        TextView connectionLabel = (TextView) binding4.connectionText;
                        connectionLabel.setText(string3);
                    }

                } else {
                    ControlDeviceFragment fragment5 = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding binding5 = fragment5.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    String string77 = fragment5.getString(2131820598);

                    TextView textView = (TextView) binding5.connectionText;
                    textView.setText(string77);
                    ControlDeviceBinding b6 = fragment5.binding;
                    if (b6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    String string8 = fragment5.getString(2131820607);

                    MaterialButton disconnectButton = (MaterialButton) b6.connectButton;
                    disconnectButton.setText(string8);
                }
                return kotlin.Unit.INSTANCE;
            }

            default: {
                StreamingState streamingState = (StreamingState) obj;
                StreamingState streamingState2 = StreamingState.STREAMING;
                DeviceTask deviceTask = presenter;
                if (streamingState == streamingState2) {
                    ControlDeviceFragment fragment7 = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding controlDeviceBinding = fragment7.binding;
                    if (controlDeviceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        CharSequence text = fragment7.getText(2131820755);

                        MaterialButton sr = (MaterialButton) controlDeviceBinding.streamButton;
                        sr.setText(text);
                        ControlDeviceBinding b = fragment7.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            String textS = fragment7.getString(2131820601);

                            TextView streamingLabel = (TextView) b.streamingText;
                            streamingLabel.setText(textS);
                        }
                    }
                } else {
                    ControlDeviceFragment fragment = (ControlDeviceFragment) deviceTask.view;
                    ControlDeviceBinding controlDeviceBinding = fragment.binding;
                    if (controlDeviceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        CharSequence text = fragment.getText(2131820751);

                        MaterialButton sr = (MaterialButton) controlDeviceBinding.streamButton;
                        sr.setText(text);

                        ControlDeviceBinding b = fragment.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            String textS = fragment.getString(2131820723);

                            TextView streamingLabel = (TextView) b.streamingText;
                            streamingLabel.setText(textS);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
