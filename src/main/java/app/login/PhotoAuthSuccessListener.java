/*
 * Success listener typed on d.c.d.k.c_2 whose constructor drops its activity argument and whose
 * onSuccess takes no action.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class PhotoAuthSuccessListener implements OnSuccessListener<d.c.d.k.c_2> {
    public PhotoAuthSuccessListener(CapturePhotoActivity activity) {
    }

    @Override
    public void onSuccess(d.c.d.k.c_2 authResult) {
        // The sign-in result is kept nowhere.
    }
}
