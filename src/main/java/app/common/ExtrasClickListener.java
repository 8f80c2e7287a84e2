/*
 * Dialog button handler that relaunches the activity's class with the stored list as a "VALUES"
 * string-array extra and no transition animation, then finishes the caller; the button index is
 * ignored.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ExtrasClickListener implements DialogInterface.OnClickListener  {
    public final Context context;
    public final Activity activity;
    public final List items;

    public ExtrasClickListener(Context context, Activity activity, List items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The context both starts the new instance and is finished afterwards, so it must be an
        // Activity.
        Intent intent = new Intent(context, activity.getClass());
        // The list is cast to ArrayList<String>, so callers must pass an ArrayList of strings.
        intent.putStringArrayListExtra ("VALUES", (ArrayList<String>) items);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

        ((Activity) this.context).finish();
    }
}
