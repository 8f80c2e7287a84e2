/*
 * Drives CapturePhotoActivity under Robolectric. setUp points the storage-directory property at a
 * fresh temp folder, sets AppConstants.defaultName and makes AsyncTask work run inline. It then
 * launches the activity with three VALUES. takePhoto clicks the capture button, checks that a
 * camera intent started and feeds back a 4×4 bitmap as the result. The tests check what follows: a
 * good write leaves fotoAlumno/A123.jpg, its file URI in photoUrl, a "Foto guardada" notification
 * and a services-screen intent with the same VALUES. A failed write leaves photoUrl null, posts no
 * notification and starts nothing.
 */
package pe.edu.selrivo.somosucv.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.common.AppConstants;
import pe.edu.selrivo.somosucv.R;

@RunWith(RobolectricTestRunner.class)
public class CapturePhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    ArrayList<String> values = new ArrayList<>(Arrays.asList("A123", "Perez", "Ana"));
    CapturePhotoActivity activity;

    @Before
    public void setUp() {
        // Each test writes under its own empty folder; defaultName and the first VALUES entry are
        // both A123, matching the expected fotoAlumno/A123.jpg.
        System.setProperty("somosucv.storageDir", tmp.getRoot().getPath());
        AppConstants.defaultName = "A123";
        // AsyncTask work runs at once on the calling thread; its results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent().putStringArrayListExtra("VALUES", values);
        // setup() runs create, start and resume; idle then runs anything posted during start-up
        // before a test acts.
        activity = Robolectric.buildActivity(CapturePhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void takePhoto() {
        activity.findViewById(R.id.btn_tomar_foto).performClick();
        // getNextStartedActivity pops the recorded intent, so a later call sees only the
        // services-screen intent and not this camera one.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The bitmap rides in the "data" extra, the shape of an ACTION_IMAGE_CAPTURE thumbnail
        // result.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // Idling delivers the inline AsyncTask's result; after that the photo must be shown and
        // the latest dialog closed, whether the write worked or not.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.photoView.getDrawable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void uploadsPhotoThenNotifiesAndOpensServices() {
        takePhoto();
        File photo = new File(tmp.getRoot(), "fotoAlumno/A123.jpg");
        assertTrue(photo.length() > 0);
        // photoUrl holds the string form of a file: URI pointing at the saved JPEG inside the temp
        // folder.
        assertEquals(Uri.fromFile(photo).toString(), activity.photoUrl);
        // "android.title" is the key Notification uses for the title extra.
        assertEquals("Foto guardada", shadowOf(notifications()).getAllNotifications().get(0)
                .extras.getString("android.title"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerServiciosSomosUCVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(values, next.getStringArrayListExtra("VALUES"));
    }

    @Test
    public void failedUploadKeepsPhotoUrlAndStays() throws Exception {
        // A regular file where the folder should be makes the write fail.
        new File(tmp.getRoot(), "fotoAlumno").createNewFile();
        takePhoto();
        assertNull(activity.photoUrl);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // Null means nothing was started after the camera intent that takePhoto already popped.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
