/*
 * Lets the user take a photo, uploads it, posts a notification, then moves on to the services
 * screen with the same VALUES list it received. onCreate starts an anonymous sign-in and wires the
 * button to the camera intent. onActivityResult takes the returned bitmap, shows it and starts
 * UploadTask. UploadTask compresses the bitmap off the main thread, starts the upload and attaches
 * listeners on the main thread. After a successful upload, NotificationTask posts the
 * notification, then opens VerServiciosSomosUCVActivity and finishes this screen.
 */
package pe.edu.selrivo.somosucv.views;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.common.AppConstants;
import app.login.NoOpRunnable;
import app.login.PhotoAuthFailureListener;
import app.login.PhotoAuthSuccessListener;
import app.login.UploadCompleteListener;
import app.login.UploadContinuation;

import pe.edu.selrivo.somosucv.R;

/**
 * Takes the student's photo with the camera and uploads it as fotoAlumno/<defaultName>.jpg.
 */
public class CapturePhotoActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult; results for other request codes are ignored.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * On Android O and later, a channel with this id is created before each notification is
     * posted.
     */
    public static final String CHANNEL_ID = "somosucv";

    public ImageView photoView;
    public Button takePhotoButton;
    /**
     * Null if the starting intent had no VALUES extra; it is passed on unchanged to the next
     * screen.
     */
    public ArrayList<String> values;
    public String photoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_photo);
        photoView = (ImageView) findViewById(R.id.iv_foto);
        takePhotoButton = (Button) findViewById(R.id.btn_tomar_foto);
        // Code, last names, first names and, when present, the user type.
        values = getIntent().getStringArrayListExtra("VALUES");

        // The sign-in runs alongside the rest of onCreate; the photo button is wired whether or
        // not it has finished.
        d.c.d.k.FirebaseAuth.getInstance().signInAnonymously()
                .addOnSuccessListener(new PhotoAuthSuccessListener(this))
                .addOnFailureListener(new PhotoAuthFailureListener(this));

        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no EXTRA_OUTPUT, the camera returns only a small bitmap in the result's
                // data extras, which is what onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture skips the upload, and the button can be tapped again.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            photoView.setImageBitmap(bitmap);
            // A new task each time, because an AsyncTask instance can run only once.
            new UploadTask().execute(bitmap);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class UploadTask extends AsyncTask {
        public CapturePhotoActivity activity = CapturePhotoActivity.this;
        public ProgressDialog progressDialog;
        public d.c.d.v.h_2 uploadTask;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Uses the activity as its context so the dialog belongs to that window; being
            // non-cancelable, Back does not close it during the upload.
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setMessage(getString(R.string.str_msg_subiendo_foto));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The whole JPEG, at the maximum quality of 100, is held in memory in this stream
            // before it is sent.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ((Bitmap) params[0]).compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // The file name comes from AppConstants.defaultName, so every upload writes to the
            // same path under fotoAlumno while that value stays the same.
            uploadTask = d.c.d.v.b_2.b().a().a("fotoAlumno").a(AppConstants.defaultName + ".jpg");
            // The returned task goes to onPostExecute, so its listeners are attached on the main
            // thread.
            return uploadTask.putBytes(stream.toByteArray());
        }

        @Override
        public void onPostExecute(Object result) {
            // UploadCompleteListener runs first, so photoUrl is set when the success listener runs.
            ((Task) result).continueWithTask(new UploadContinuation(this))
                    .addOnCompleteListener(new UploadCompleteListener(this))
                    .addOnSuccessListener(new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object uri) {
                            // Runs only when the chained task succeeds; a failed upload posts no
                            // notification and does not leave this screen.
                            new NotificationTask().execute();
                        }
                    });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class NotificationTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            // The notification is built and posted on the worker thread; only the screen change
            // waits for onPostExecute.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; on older versions the notification is posted
            // without creating one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.str_title_foto_guardada), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Fixed id 1, so a later notification replaces an earlier one instead of stacking.
            manager.notify(1, new NotificationCompat.Builder(CapturePhotoActivity.this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_accept_ucv)
                    .setContentTitle(getString(R.string.str_title_foto_guardada))
                    .setContentText(getString(R.string.str_msg_foto_guardada))
                    .build());
            new Handler(Looper.getMainLooper()).post(new NoOpRunnable(this));
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the main thread after the notification has been posted.
            Intent intent = new Intent(CapturePhotoActivity.this, VerServiciosSomosUCVActivity.class);
            intent.putStringArrayListExtra("VALUES", values);
            startActivity(intent);
            // Finishing means Back from the services screen does not return to the capture screen.
            finish();
        }
    }
}
