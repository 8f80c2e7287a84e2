/*
 * Failure listener for the login task that still shows the access-granted dialog for one specific
 * error code. It casts the exception to d.c.d.v.f_2 and compares its c field with -13010; on a
 * match it appends the activity's tipoUsuario to the task's studentData and hands the message,
 * data and accept icon to NavigationHelper.showMessageDialog with a CapturePhotoActivity target.
 * Any other code produces no visible reaction.
 */
package app.login;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;

import helpers.core.tools.NavigationHelper;

import pe.edu.selrivo.somosucv.R;
import pe.edu.selrivo.somosucv.views.CapturePhotoActivity;
import pe.edu.selrivo.somosucv.views.LoginTrilceActivity;

public class LoginFailureHandler implements OnFailureListener {

    public final LoginTrilceActivity.LoginTask loginTask;

    public LoginFailureHandler(LoginTrilceActivity.LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onFailure(Exception e) {
        // Only this error code still leads to the success dialog
        if (((d.c.d.v.f_2) e).c == -13010) {
            // Appended before the dialog so it travels with studentData; a null tipoUsuario adds
            // nothing.
            String tipoUsuario = this.loginTask.activity.tipoUsuario;
            if (tipoUsuario != null) {
                this.loginTask.studentData.add(tipoUsuario);
            }

            final Activity activity = this.loginTask.activity;
            String message = activity.getString(R.string.str_msg_acceso_ok);
            // Unlike the success path, the last argument here is a CapturePhotoActivity instead of
            // the services screen.
            NavigationHelper.showMessageDialog(activity, "Mensaje", message,
                    this.loginTask.studentData,
                    ContextCompat.getDrawable(
                            this.loginTask.activity,
                            R.drawable.ic_accept_ucv
                    ), new CapturePhotoActivity());
        }
    }
}
