package app.login;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class PhotoAuthSuccessListener implements d.c.a.a.q.f_2 {
    public PhotoAuthSuccessListener(CapturePhotoActivity activity) {
    }

    @Override
    public void a(Object o) {
        // The result is cast but kept nowhere. A result of another type throws.
        d.c.d.k.c_2 authResult = (d.c.d.k.c_2) o;
    }
}
