/*
 * Stores and reads the logged-in user as separate string entries in the private
 * "somoUCVAppSharedPref" preferences. Every method reaches the preferences through the static
 * appContext, so an instance must have been constructed before any read or write. getInstance
 * creates the single instance lazily; saveUser writes a SessionUser field by field, getUser
 * rebuilds one from the same keys, and isLoggedIn checks only the username key.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.SessionUser;

/**
 * Clase Sesión de usuario
 */
public class UserSession {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static UserSession instance;
    /**
     * Set by the constructor; later getInstance calls with another context do not replace it, but
     * a direct new UserSession(...) does.
     */
    public static Context appContext;

    /**
     * Writes all seven fields under fixed keys; a null value removes that key, so saving a null
     * username makes isLoggedIn false.
     */
    public void saveUser(SessionUser userSession) {
        SharedPreferences sharedPreferences = UserSession.appContext.getSharedPreferences(
                "somoUCVAppSharedPref", Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("cPerCodigo", userSession.personCode);
        editor.putString("usuario", userSession.username);
        editor.putString("apellidos", userSession.lastNames);
        editor.putString("nombres", userSession.firstNames);
        editor.putString("filial", userSession.branch);
        editor.putString("imagenUrl", userSession.imageUrl);
        editor.putString("idDevice", userSession.deviceId);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getUser right after sees the new values.
        editor.apply();
    }

    public UserSession(Context context){
        UserSession.appContext = context;
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; the context
     * argument is used only on that first call.
     */
    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /**
     * Obtiene usuario de las preferencias
     * @return Usuario
     */
    public SessionUser getUser() {
        SharedPreferences sharedPreferences = UserSession.appContext.getSharedPreferences(
                "somoUCVAppSharedPref", Context.MODE_PRIVATE
        );

        // Keys never saved come back as null fields, so a user who never logged in yields a
        // SessionUser full of nulls.
        return new SessionUser(
                sharedPreferences.getString("cPerCodigo", null),
                sharedPreferences.getString("usuario", null),
                sharedPreferences.getString("apellidos", null),
                sharedPreferences.getString("nombres", null),
                sharedPreferences.getString("filial", null),
                sharedPreferences.getString("imagenUrl", null),
                sharedPreferences.getString("idDevice", null)
        );
    }

    /**
     * True only when a non-null "usuario" entry is stored; the other fields are not checked.
     */
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = UserSession.appContext.getSharedPreferences(
                "somoUCVAppSharedPref", Context.MODE_PRIVATE
        );

        // validar por username en preferencias
        return sharedPreferences.getString("usuario", null) != null;
    }
}
