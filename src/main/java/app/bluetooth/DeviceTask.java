/*
 * Drives three screens (device control, export and scan) from one shared DeviceState, choosing its
 * behaviour by a kind fixed in each constructor. render copies the state into the fragment's
 * views; for the control screen it also creates a GattSession for the selected device and
 * subscribes to its notification and write streams. start does work only for the scan screen: it
 * builds a timer-delayed, zipped scan source whose new devices are added to the state before
 * render runs again. The subscriptions made by render or start are kept in pending and disposable,
 * and release disposes whichever of them are non-null, so release must follow the calls that fill
 * those fields.
 */
package app.bluetooth;

import databinding.ControlDeviceBinding;

import common.ErrorFunction;

import actions.StateAction;

import scheduling.Worker;
import scheduling.Scheduler;
import scheduling.BufferConfig;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import lists.Refresher;

import sources.DelayedSource;
import sources.MapSource;
import sources.TimerSource;
import sources.ZipSource;

import operators.SubscribeOn;
import operators.BufferSubscriber;

import mainthread.WorkerSupplier;
import mainthread.Suppliers;

import util.Checks;
import concurrency.DefaultSchedulers;
import events.Notifier;
import cancel.Disposer;
import refs.DisposableRef;
import observers.ObserverSlot;

import app.ble.BleScanner;
import app.ble.GattSession;
import ble.ScanSource;

import flow.Flow;

import base.BaseFragment;

import state.DeviceState;

import databinding.ExportBinding;

import bindings.ScanBinding;

import scan.ScanFragment;
import scan.ScanAdapter;

import items.DeviceItem;

import export.ui.ExportFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * render, release and start each switch on kind, and every cast of view, source, pending and
 * disposable inside them relies on kind matching the constructor that set those fields.
 */
public final class DeviceTask extends Flow {
    public final BaseFragment view;
    /**
     * Holds the subscription that release disposes and stays null until render (kind 0) or start
     * (kind 2) assigns it; since ObserverSlot values are assigned here, ObserverSlot must be an
     * AtomicReference subtype.
     */
    public AtomicReference disposable;
    // 0: control device screen, 1: export screen, 2: scan screen
    public final int kind;
    public final DeviceState state;
    /**
     * Its type depends on kind: a BleScanner for kinds 0 and 2, and for kind 1 an AtomicInteger
     * counter starting at zero whose value render shows as the count.
     */
    public final Object source;
    /**
     * A second handle whose type varies: an ArrayList for kind 1, the notification ObserverSlot
     * for kind 0 once render has subscribed, and the DelayedSource for kind 2 once start has run.
     */
    public Object pending;

    public DeviceTask(ControlDeviceFragment view, BleScanner scanner, DeviceState state) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.source = scanner;
        this.state = state;
    }

    /**
     * Export constructor; it is the only one that fills pending at construction time, with an
     * empty list.
     */
    public DeviceTask(ExportFragment view, DeviceState state) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.state = state;
        this.source = new AtomicInteger();
        this.pending = new ArrayList<>();
    }

    /**
     * Scan constructor; start later builds its scan sources from this scanner.
     */
    public DeviceTask(ScanFragment view, BleScanner scanner, DeviceState state) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.source = scanner;
        this.state = state;
    }

    private void setUp() {
    }

    private void tearDown() {
    }

    /**
     * Writes every value followed by a semicolon, including the last in a sample, and ends each
     * sample with a newline; for example [[1.0, 2.5], [3.0]] gives "1.0;2.5;\n3.0;\n", and an
     * empty buffer gives "". Any element that is not a float[] fails the cast with
     * ClassCastException.
     */
    public static String floatsToString(ArrayList buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        StringBuilder builder = new StringBuilder();
        for (float[] sample : (ArrayList<float[]>) buffer) {
            for (float value : sample) {
                builder.append(value);
                builder.append(";");
            }

            builder.append("\n");
        }

        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    @Override
    public final void render() {
        switch (this.kind) {
            case 0: {
                DeviceState state = this.state;
                int selectedIndex = state.selectedIndex;
                ControlDeviceFragment fragment = (ControlDeviceFragment) this.view;
                // -1 means no device is selected; only the connect button is disabled, so the
                // title and address keep whatever text they showed before.
                if (selectedIndex == -1) {
                    ControlDeviceBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.connectButton.setEnabled(false);
                } else {
                    // selectedIndex is used directly as a list index, so any value other than -1
                    // must lie within the bounds of devices or get throws.
                    BluetoothDevice device = (BluetoothDevice) state.devices.get(selectedIndex);
                    String name = device.getName();
                    String address = device.getAddress();
                    Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                    ControlDeviceBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getName may return null, in which case a string resource is shown as the
                    // title; the address is checked non-null instead.
                    if (name == null) {
                        name = fragment.getString(2131820760);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    }
                    binding.titleText.setText(name);
                    ControlDeviceBinding addressBinding = fragment.binding;
                    if (addressBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addressBinding.descriptionText.setText(address);
                    ControlDeviceBinding buttonBinding = fragment.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    buttonBinding.connectButton.setEnabled(true);
                    // A session is created only when the state has none, so a session already held
                    // in the shared state is reused by later renders.
                    if (state.session == null) {
                        state.session = new GattSession(device);
                    }

                    GattSession session = state.session;
                    // Each render that reaches this point makes two new subscriptions, and pending
                    // and disposable keep only the latest pair.
                    if (session != null) {
                        Scheduler scheduler = DefaultSchedulers.background;
                        Notifier notifications = session.notifications;
                        Checks.requireNonNull(scheduler, "scheduler is null");
                        // The notifications stream is subscribed on the background scheduler, and
                        // BufferSubscriber passes its items to a worker created from
                        // Suppliers.defaultSupplier().
                        Flow notificationFlow = new SubscribeOn(notifications, scheduler);
                        WorkerSupplier notificationSupplier = Suppliers.defaultSupplier();
                        int bufferSize = BufferConfig.bufferSize;
                        // bufferSize comes from the shared BufferConfig; a value of zero or less
                        // throws before anything is subscribed.
                        if (bufferSize <= 0) {
                            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
                        }
                        // The updater gets 0 here and 1 for writes, and the StateAction tag is 2
                        // here and 3 for writes, so each stream has its own handler.
                        ControlStateUpdater notificationUpdater = new ControlStateUpdater(this, 0);
                        StateAction notificationAction = new StateAction(2, notificationUpdater);
                        ObserverSlot notificationSlot = new ObserverSlot(notificationAction);
                        try {
                            Worker worker = notificationSupplier.create();
                            notificationFlow.subscribe(new BufferSubscriber(notificationSlot, worker, bufferSize));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Flow.reportFatal(e);
                            Flow.reportError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // Assigned only after subscribe returns, so if subscribe throws, pending
                        // keeps its earlier value.
                        this.pending = notificationSlot;

                        Notifier writes = session.writes;
                        Flow writeFlow = new SubscribeOn(writes, scheduler);
                        WorkerSupplier writeSupplier = Suppliers.defaultSupplier();
                        // bufferSize is the same local already checked above, so this test cannot
                        // fail here.
                        if (bufferSize <= 0) {
                            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
                        }
                        ControlStateUpdater writeUpdater = new ControlStateUpdater(this, 1);
                        StateAction writeAction = new StateAction(3, writeUpdater);
                        ObserverSlot writeSlot = new ObserverSlot(writeAction);
                        try {
                            Worker worker = writeSupplier.create();
                            writeFlow.subscribe(new BufferSubscriber(writeSlot, worker, bufferSize));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Flow.reportFatal(e);
                            Flow.reportError(e);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            wrapped.initCause(e);
                            throw wrapped;
                        }
                        // release for kind 0 disposes both this slot and the notification slot in
                        // pending.
                        this.disposable = writeSlot;
                    }
                }

                return;
            }
            case 1: {
                // The count is read from the counter created by the export constructor.
                int count = ((AtomicInteger) this.source).get();
                ExportFragment fragment = (ExportFragment) this.view;
                fragment.setCountText(count);
                GattSession session = this.state.session;
                // With no session the button keeps its current enabled state; otherwise it tracks
                // session.isReady().
                if (session != null) {
                    if (session.isReady()) {
                        ExportBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.connectButton.setEnabled(true);
                    } else {
                        ExportBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.connectButton.setEnabled(false);
                    }
                }

                return;
            }
            default: {
                ScanFragment fragment = (ScanFragment) this.view;
                ScanAdapter adapter = fragment.adapter;
                // The adapter list is replaced with an empty list and the new size is reported
                // before the list is refilled below; both adapter reads are null-checked.
                if (adapter != null) {
                    adapter.items = new ArrayList<>();
                }

                ScanAdapter clearedAdapter = fragment.adapter;
                if (clearedAdapter != null) {
                    // Reads the size of the list that was just assigned, which is 0 unless the
                    // adapter field changed in between.
                    int size = clearedAdapter.items.size();
                    clearedAdapter.notifier.notifySize(size);
                }

                DeviceState state = this.state;
                // With no devices, the empty message is set and made visible and the adapter stays
                // empty.
                if (state.devices.isEmpty()) {
                    ScanBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String emptyMessage = fragment.getString(2131820616);
                    binding.emptyText.setText(emptyMessage);
                    ScanBinding visibilityBinding = fragment.binding;
                    if (visibilityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    visibilityBinding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    ArrayList devices = state.devices;
                    Intrinsics.checkNotNullParameter(devices, "<this>");
                    int size = devices.size();
                    ArrayList items = new ArrayList<>(size);
                    // Each device becomes a DeviceItem; a null name is passed on as is, while the
                    // address must be non-null.
                    for (BluetoothDevice device : (ArrayList<BluetoothDevice>) devices) {
                        String name = device.getName();
                        String address = device.getAddress();
                        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                        items.add(new DeviceItem(name, address));
                    }
                    ScanAdapter filledAdapter = fragment.adapter;
                    if (filledAdapter != null) {
                        // The adapter receives a copy, so it does not share the local items list.
                        filledAdapter.items = new ArrayList<>(items);
                    }

                    // The adapter is read through its Refresher type, so ScanAdapter is a
                    // Refresher subtype.
                    Refresher refresher = fragment.adapter;
                    if (refresher != null) {
                        refresher.notifier.refresh();
                    }
                }

                return;
            }
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0: {
                // Both slots are null-checked because render assigns them only after a device is
                // selected and a session exists.
                ObserverSlot pendingSlot = (ObserverSlot) this.pending;
                if (pendingSlot != null) {
                    Disposer.dispose(pendingSlot);
                }

                ObserverSlot disposableSlot = (ObserverSlot) this.disposable;
                if (disposableSlot != null) {
                    Disposer.dispose(disposableSlot);
                }

                return;
            }
            case 1: {
                // Kind 1 treats disposable as a DisposableRef; the binding must still be set, or
                // resetting the connect button label throws.
                DisposableRef ref = (DisposableRef) this.disposable;
                if (ref != null) {
                    Disposer.dispose(ref);
                }

                ExportFragment fragment = (ExportFragment) this.view;
                ExportBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String label = fragment.getString(2131820753);
                binding.connectButton.setText(label);
                return;
            }
            default: {
                // Disposes the scan subscription before clearing the scan fragment, so no further
                // scan results call render after the clear.
                DisposableRef ref = (DisposableRef) this.disposable;
                if (ref != null) {
                    Disposer.dispose(ref);
                }

                ((ScanFragment) this.view).clear();
                return;
            }
        }
    }

    /**
     * Picks a payload by command and writes it through the session; with no session in the state,
     * nothing is written.
     */
    public void sendCommand(int command) {
        GattSession session = this.state.session;
        if (session != null) {
            byte[] data;
            switch (command) {
                case 1:
                    data = new byte[]{};
                    break;
                case 2:
                    data = new byte[]{};
                    break;
                default:
                    data = new byte[]{};
            }

            session.write(data);
        }

    }

    @Override
    public final void start() {
        // Kinds 0 and 1 start nothing here; their subscriptions come from render.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                TimeUnit unit = TimeUnit.SECONDS;
                BleScanner scanner = (BleScanner) this.source;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                // Two separate ScanSource instances read the same scanner; one is mapped and
                // zipped with the other using Checks.errorFunction.
                ScanSource scanSource = new ScanSource(scanner);
                int bufferSize = BufferConfig.bufferSize;
                MapSource mapSource = new MapSource(scanSource);
                ScanSource otherScanSource = new ScanSource(scanner);
                ErrorFunction function = Checks.errorFunction;
                ZipSource zipSource = new ZipSource(mapSource, function, otherScanSource);
                Scheduler scheduler = DefaultSchedulers.computation;
                Checks.requireNonNull(scheduler, "scheduler is null");
                // Ten-second timer that delays the combined scan sources
                TimerSource timer = new TimerSource(10L, unit, scheduler);
                // Kept in pending so that the delayed source is reachable for kind 2.
                this.pending = new DelayedSource(zipSource, timer);
                // Each newly found device joins the list and the screen is drawn again
                ObserverSlot scanSlot = new ObserverSlot(new StateAction(4, device -> {
                    // The contains check, which relies on BluetoothDevice.equals, keeps duplicates
                    // out, so render runs only when the list actually grows.
                    if (!this.state.devices.contains(device)) {
                        this.state.devices.add(device);
                        render();
                    }
                    return kotlin.Unit.INSTANCE;
                }));
                ((DelayedSource) this.pending).subscribe(new BufferSubscriber(scanSlot, Suppliers.defaultSupplier().create(), bufferSize));
                this.disposable = scanSlot;
                break;
            }
        }
    }
}
