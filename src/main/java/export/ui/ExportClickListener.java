/*
 * Handles the export screen's buttons against the fragment's DeviceTask, using kind to pick the
 * action. Recording subscribes an ObserverSlot to the session's samples through a
 * BufferSubscriber, which delivers them on the main thread to an ExportCallback; a second press
 * releases the presenter. Test data feeds one random three-float sample to the same callback. Save
 * writes the presenter's pending list to a CSV file in Downloads, and reset empties that list and
 * zeroes the counter.
 */
package export.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import actions.StateAction;
import app.ble.GattSession;
import app.bluetooth.DeviceTask;
import mainthread.Suppliers;
import observers.ObserverSlot;
import operators.BufferSubscriber;
import refs.DisposableRef;
import scheduling.BufferConfig;

/**
 * kind selects the button: 0 start or stop recording, 1 test data, 2 save, 3 reset.
 */
public final class ExportClickListener implements View.OnClickListener {
    private static final Random random = new Random();
    public final ExportFragment fragment;
    public final int kind;

    public ExportClickListener(ExportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DeviceTask presenter = fragment.getExportPresenter();
        switch (kind) {
            case 0: {
                DisposableRef recording = (DisposableRef) presenter.disposable;
                // A live recording turns this press into a stop; an absent or disposed one starts
                // a new recording.
                if (recording != null && !recording.isDisposed()) {
                    presenter.release();
                    return;
                }
                GattSession session = presenter.state.session;
                // The slot is stored in the presenter before subscribing, so the next press sees
                // it. Each sample reaches an ExportCallback of kind 1.
                ObserverSlot slot = new ObserverSlot(new StateAction(1, new ExportCallback(presenter, 1)));
                presenter.disposable = slot;
                // The buffer holds at most BufferConfig.bufferSize undelivered samples and hands
                // them to a main-thread worker.
                session.samples.subscribe(new BufferSubscriber(slot, Suppliers.defaultSupplier().create(), BufferConfig.bufferSize));
                // Runs after subscribe, so the callback receives the slot with its upstream cancel
                // already set.
                new ExportCallback(presenter, 0).invoke(slot);
                return;
            }
            case 1:
                // Three nextFloat values, each in [0, 1), go to the same callback that receives
                // recorded samples.
                new ExportCallback(presenter, 1).invoke(new float[] {random.nextFloat(), random.nextFloat(), random.nextFloat()});
                return;
            case 2:
                // Below API 29, writing to the public Downloads folder needs the storage
                // permission. When it is missing, this press only asks for it with request code 2
                // and saves nothing, so the user must press again.
                if (Build.VERSION.SDK_INT < 29 && fragment.getActivity().checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    return;
                }
                save(presenter);
                return;
            // Any kind other than 0 to 2 resets: the pending samples are emptied, the counter is
            // zeroed and the screen shows 0.
            default:
                ((ArrayList) presenter.pending).clear();
                ((AtomicInteger) presenter.source).set(0);
                fragment.setCountText(0);
        }
    }

    // Writes the kept samples to a file in the public Downloads folder
    private void save(DeviceTask presenter) {
        // The folder may not exist yet. mkdirs sits inside the try and its result is ignored, so a
        // folder that can't be made shows up as the FileWriter's IOException.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Naming by the current millisecond time makes each save a separate file rather than
        // overwriting the last one.
        File file = new File(folder, "samples-" + System.currentTimeMillis() + ".csv");
        String message;
        try {
            folder.mkdirs();
            // try-with-resources closes the writer even when the write fails; floatsToString
            // builds the whole text before anything is written.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(DeviceTask.floatsToString((ArrayList) presenter.pending));
            }
            // On success the toast shows the absolute path through a formatted string resource; on
            // failure it shows the exception's text.
            message = fragment.getString(2131820765, file.getAbsolutePath());
        } catch (IOException e) {
            message = e.toString();
        }
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
