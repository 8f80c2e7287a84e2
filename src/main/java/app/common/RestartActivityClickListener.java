/*
 * Dialog button handler that starts a fresh instance of the given activity's class and then
 * finishes the context, which must therefore be an Activity.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class RestartActivityClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final Activity activity;

    public RestartActivityClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the class of activity matters here; no extras or flags are added, so the new
        // instance starts empty.
        Intent intent = new Intent(this.context, this.activity.getClass());
        this.context.startActivity(intent);

        ((Activity) this.context).finish();
    }
}
