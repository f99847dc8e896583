/*
 * Drives the export screen, which collects float samples in its presenter's pending list, fills it
 * from session notifications or test data, and writes it to Downloads. Each test shows a fresh
 * ExportFragment. Recording needs a session in the shared state that is already READY when the
 * screen appears, so that test stores one and shows a new fragment.
 */
package export.ui;

import static app.Screens.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.MainActivity;
import app.ble.ConnectionState;
import app.ble.GattSession;
import app.bluetooth.DeviceTask;
import databinding.ExportBinding;

@RunWith(RobolectricTestRunner.class)
public class ExportScreenTest {
    private MainActivity activity;
    private ExportFragment fragment;
    private ExportBinding binding;

    @Before
    public void openExport() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        fragment = new ExportFragment();
        activity.show(fragment);
        settle();
        binding = fragment.binding;
    }

    private ArrayList samples() {
        // Reads the presenter's pending samples directly; each entry is a float array.
        return (ArrayList) fragment.getExportPresenter().pending;
    }

    @Test
    public void recordsTheSessionSamples() throws InterruptedException {
        GattSession session = new GattSession(activity.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:55"));
        // The session is marked READY and stored before the fragment is shown, since the screen is
        // expected to enable recording from the session it finds when it appears.
        session.state.setValue(ConnectionState.READY);
        activity.state.session = session;
        fragment = new ExportFragment();
        activity.show(fragment);
        settle();
        binding = fragment.binding;
        assertTrue(binding.connectButton.isEnabled());

        // Click effects are checked without settle, so the button text and the disabled test-data
        // button must change at once.
        binding.connectButton.performClick();
        assertEquals("Stop recording", binding.connectButton.getText().toString());
        assertFalse(binding.testDataButton.isEnabled());
        // 1.5 and -2 as little-endian floats, as the device notifies them
        session.onCharacteristicChanged(null, null, new byte[] {0, 0, -64, 63, 0, 0, 0, -64});
        settle();
        // One notification makes one sample holding both floats, so the count reads 1.
        assertEquals("1", binding.countText.getText().toString());
        assertArrayEquals(new float[] {1.5f, -2f}, (float[]) samples().get(0), 0f);

        binding.connectButton.performClick();
        assertEquals("Start recording", binding.connectButton.getText().toString());
        // After recording stops, a further notification must add nothing.
        session.onCharacteristicChanged(null, null, new byte[4]);
        settle();
        assertEquals(1, samples().size());
    }

    @Test
    public void addsTestDataWithoutADevice() {
        assertFalse(binding.connectButton.isEnabled());
        binding.testDataButton.performClick();
        assertEquals("1", binding.countText.getText().toString());
        // Test data adds a single sample of three floats even while the record button is disabled.
        assertEquals(3, ((float[]) samples().get(0)).length);
    }

    @Test
    public void savesTheSamplesToDownloads() throws Exception {
        binding.testDataButton.performClick();
        binding.saveButton.performClick();
        // Exactly one file is expected in Downloads, so the directory must be empty before this
        // test saves; its content must match floatsToString of the same samples.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertEquals(DeviceTask.floatsToString(samples()), new String(Files.readAllBytes(files[0].toPath())));
        assertEquals("Saved to " + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetEmptiesTheSamples() {
        binding.testDataButton.performClick();
        binding.resetButton.performClick();
        assertEquals("0", binding.countText.getText().toString());
        assertTrue(samples().isEmpty());
    }

    @Test
    public void beforeAndroid10SaveAsksForTheWritePermission() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 28 only around the click and restored in finally, so later tests
        // see the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            binding.saveButton.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the permission request as a started activity with request code 2 and
        // the permission names in its extra; the absent toast shows nothing was saved.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertEquals("nothing saved", null, ShadowToast.getTextOfLatestToast());

        // The denial is delivered by hand with the same code 2, and the screen must answer with a
        // toast.
        fragment.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission to write the file was denied", ShadowToast.getTextOfLatestToast());
    }
}
