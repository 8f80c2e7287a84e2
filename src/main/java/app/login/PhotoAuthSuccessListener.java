package app.login;

import com.google.android.gms.tasks.OnSuccessListener;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class PhotoAuthSuccessListener implements OnSuccessListener {
    public PhotoAuthSuccessListener(CapturePhotoActivity activity) {
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast but kept nowhere. A result of another type throws.
        d.c.d.k.c_2 authResult = (d.c.d.k.c_2) o;
    }
}
