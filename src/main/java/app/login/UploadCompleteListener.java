/*
 * Final step of the photo upload chain: closes the parent task's progress dialog, then on success
 * prints the resulting Uri and stores its string form in the activity's photoUrl field for later
 * use.
 */
package app.login;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class UploadCompleteListener implements OnCompleteListener<Uri> {

    public final CapturePhotoActivity.UploadTask parent;

    public UploadCompleteListener(CapturePhotoActivity.UploadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<Uri> task) {
        // Dismissed before the outcome is checked, so the dialog closes on failure as well.
        this.parent.progressDialog.dismiss();

        // photoUrl is overwritten only when isSuccessful() holds and getResult() yields a non-null Uri. Otherwise the
        // previous value stays.
        if (task.isSuccessful()) {
            Uri uri = task.getResult();
            // Printed before the null check, so a null result still shows up as "Upload null".
            System.out.println("Upload " + uri);
            if (uri != null) {
                this.parent.activity.photoUrl = uri.toString();
                System.out.println("Upload " + this.parent.activity.photoUrl);
            }
        }
    }
}
