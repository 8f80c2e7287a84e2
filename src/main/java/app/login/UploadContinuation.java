/*
 * Continuation in the upload chain that closes the parent's progress dialog, propagates a failed
 * step's exception, and otherwise returns the value of a() on the parent's uploadTask for the next
 * step.
 */
package app.login;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;

public class UploadContinuation implements Continuation {

    public final CapturePhotoActivity.UploadTask parent;

    public UploadContinuation(CapturePhotoActivity.UploadTask parent) {
        this.parent = parent;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Dismissed before checking the result, so the dialog closes whether the step failed or
        // not.
        this.parent.progressDialog.dismiss();

        if (!task.isSuccessful()) {
            // When isSuccessful() is false, getException() is rethrown. A null there becomes a NullPointerException.
            throw Objects.requireNonNull(task.getException());
        }

        return this.parent.uploadTask.a();
    }
}
