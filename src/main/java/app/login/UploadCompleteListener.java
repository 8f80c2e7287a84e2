package app.login;

import android.net.Uri;

import d.c.a.a.q.i_2;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class UploadCompleteListener implements d.c.a.a.q.d_2<Uri> {

    public final CapturePhotoActivity.UploadTask parent;

    public UploadCompleteListener(CapturePhotoActivity.UploadTask parent) {
        this.parent = parent;
    }

    @Override
    public void a(i_2<Uri> task) {
        // The progress dialog closes on every completion, before the outcome is checked.
        this.parent.progressDialog.dismiss();

        // photoUrl is overwritten only when e() holds and b() yields a non-null Uri. Otherwise the
        // previous value stays.
        if (task.e()) {
            Uri uri = task.b();
            System.out.println("Upload " + uri);
            if (uri != null) {
                this.parent.activity.photoUrl = uri.toString();
                System.out.println("Upload " + this.parent.activity.photoUrl);
            }
        }
    }
}
