/*
 * Success listener for the login task that shows the access-granted dialog through
 * NavigationHelper.showMessageDialog, passing the task's studentData, the accept icon and a new
 * VerServiciosSomosUCVActivity. The Uri delivered by the task is not used.
 */
package app.login;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import android.net.Uri;

import helpers.core.tools.NavigationHelper;

import pe.edu.selrivo.somosucv.R;
import pe.edu.selrivo.somosucv.views.LoginTrilceActivity;
import pe.edu.selrivo.somosucv.views.VerServiciosSomosUCVActivity;

public class LoginSuccessHandler implements OnSuccessListener<Uri> {

    public final LoginTrilceActivity.LoginTask loginTask;

    public LoginSuccessHandler(LoginTrilceActivity.LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onSuccess(Uri uri) {
        // Message and icon are both resolved from the task's activity, so that activity must still
        // be available when the task completes.
        final Activity activity = this.loginTask.activity;
        String message = activity.getString(R.string.str_msg_acceso_ok);
        // Same title, message and icon as the failure path; only the final activity argument
        // differs.
        NavigationHelper.showMessageDialog(activity, "Mensaje", message,
                this.loginTask.studentData,
                ContextCompat.getDrawable(
                        this.loginTask.activity,
                        R.drawable.ic_accept_ucv
                ), new VerServiciosSomosUCVActivity());
    }
}
