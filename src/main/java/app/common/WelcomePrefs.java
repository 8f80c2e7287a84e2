package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {
    public Context context;
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app reads the welcome preferences.
     */
    public int mode = 0; /* private to this app*/
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public WelcomePrefs(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences(
                "somosucv-welcome",
                this.mode);
        // Writes made through this editor take effect only after commit or apply.
        this.editor = this.prefs.edit();
    }
}
