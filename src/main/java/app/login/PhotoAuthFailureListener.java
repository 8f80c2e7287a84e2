/*
 * Failure listener for anonymous sign-in that logs the exception with tag "Tomar Foto"; its
 * activity argument is ignored.
 */
package app.login;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class PhotoAuthFailureListener implements OnFailureListener {
    public PhotoAuthFailureListener(CapturePhotoActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("Tomar Foto", "signInAnonymously:FAILURE", e);
    }
}
