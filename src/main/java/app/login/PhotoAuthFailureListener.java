package app.login;

import android.util.Log;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class PhotoAuthFailureListener implements d.c.a.a.q.e_2 {
    public PhotoAuthFailureListener(CapturePhotoActivity activity) {
    }

    /**
     * Only logs the failure. The activity passed in is not kept.
     */
    @Override
    public void a(Exception e) {
        Log.e("Tomar Foto", "signInAnonymously:FAILURE", e);
    }
}
