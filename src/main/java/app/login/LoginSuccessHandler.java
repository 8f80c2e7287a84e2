package app.login;

import android.app.Activity;
import android.net.Uri;

import pe.edu.selrivo.somosucv.R;
import pe.edu.selrivo.somosucv.views.LoginTrilceActivity;
import pe.edu.selrivo.somosucv.views.VerServiciosSomosUCVActivity;

public class LoginSuccessHandler implements d.c.a.a.q.f_2 {

    public final LoginTrilceActivity.LoginTask loginListener;

    public LoginSuccessHandler(LoginTrilceActivity.LoginTask loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void a(Object o) {
        // The result is cast to Uri but not used further. A non-Uri result throws
        // ClassCastException.
        Uri uri = (Uri) o;
        final Activity activity = this.loginListener.activity;
        String message = activity.getString(R.string.str_msg_acceso_ok);
        // Shows the same access-granted message as the failure path, here passing a
        // VerServiciosSomosUCVActivity instance.
        h.c.t.c_2.a(activity, "Mensaje", message,
                this.loginListener.studentData,
                b.c.h.b.a_2.b(
                        this.loginListener.activity,
                        R.drawable.ic_accept_ucv
                ), new VerServiciosSomosUCVActivity());
    }
}
