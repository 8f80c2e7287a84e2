/*
 * Click handler that asks the system for the READ_CONTACTS runtime permission on behalf of the
 * personal-data activity, using request code 0.
 */
package app.login.contacts;

import android.Manifest;
import android.annotation.TargetApi;
import android.view.View;

import pe.edu.selrivo.somosucv.views.registerEscolar.DatosPersonalesActivity;

public class ContactsPermissionClickListener implements View.OnClickListener{

    public final DatosPersonalesActivity activity;

    public ContactsPermissionClickListener(DatosPersonalesActivity activity) {
        this.activity = activity;
    }

    /**
     * requestPermissions on Activity exists from API level 23; the annotation declares that to
     * lint. The answer comes back to the activity's permission-result callback with code 0.
     */
    @TargetApi(23)
    @Override
    public void onClick(View v) {
        // Activando el lector de contactos
        activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
    }
}
