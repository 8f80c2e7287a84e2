package app.login;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import android.net.Uri;

import helpers.core.tools.NavigationHelper;

import pe.edu.selrivo.somosucv.R;
import pe.edu.selrivo.somosucv.views.LoginTrilceActivity;
import pe.edu.selrivo.somosucv.views.VerServiciosSomosUCVActivity;

public class LoginSuccessHandler implements OnSuccessListener {

    public final LoginTrilceActivity.LoginTask loginListener;

    public LoginSuccessHandler(LoginTrilceActivity.LoginTask loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to Uri but not used further. A non-Uri result throws
        // ClassCastException.
        Uri uri = (Uri) o;
        final Activity activity = this.loginListener.activity;
        String message = activity.getString(R.string.str_msg_acceso_ok);
        // Shows the same access-granted message as the failure path, here passing a
        // VerServiciosSomosUCVActivity instance.
        NavigationHelper.showMessageDialog(activity, "Mensaje", message,
                this.loginListener.studentData,
                ContextCompat.getDrawable(
                        this.loginListener.activity,
                        R.drawable.ic_accept_ucv
                ), new VerServiciosSomosUCVActivity());
    }
}
