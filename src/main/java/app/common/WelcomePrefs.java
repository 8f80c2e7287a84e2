/*
 * Opens the private "somosucv-welcome" preferences once at construction and keeps both the
 * preferences object and one editor for callers to read and write through.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {
    public Context context;
    public int mode = Context.MODE_PRIVATE; /* private to this app*/
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public WelcomePrefs(Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences(
                "somosucv-welcome",
                this.mode);
        // Changes made through this shared editor are saved only when a caller commits or applies
        // them.
        this.editor = this.prefs.edit();
    }
}
