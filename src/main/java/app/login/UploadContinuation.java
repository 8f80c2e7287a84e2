package app.login;

import d.c.a.a.q.i_2;

import java.util.Objects;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class UploadContinuation implements d.c.a.a.q.b_2 {

    public final CapturePhotoActivity.UploadTask parent;

    public UploadContinuation(CapturePhotoActivity.UploadTask parent) {
        this.parent = parent;
    }

    @Override
    public Object a(i_2 task) throws Exception {
        // Dismissed before the task is checked, so it closes on either outcome.
        this.parent.progressDialog.dismiss();

        if (!task.e()) {
            // When e() is false, a() is rethrown. A null there becomes a NullPointerException.
            throw Objects.requireNonNull(task.a());
        }

        return this.parent.uploadTask.a();
    }
}
