/*
 * Keeps an integer progress for each sequence id in the private tap_target_sequences preferences,
 * under the key progress_ followed by the id; it reads 0 when nothing has been saved.
 */
package ui.reveal;

import android.content.Context;
import android.content.SharedPreferences;

public class SequenceStore {
    public SharedPreferences prefs;
    public String id;

    public SequenceStore(Context context, String id) {
        this.prefs = context.getSharedPreferences("tap_target_sequences", Context.MODE_PRIVATE);
        this.id = id;
    }

    public int getProgress() {
        return prefs.getInt("progress_" + id, 0);
    }

    public void setProgress(int progress) {
        // apply writes to disk in the background, but getProgress sees the new value at once.
        prefs.edit().putInt("progress_" + id, progress).apply();
    }
}
