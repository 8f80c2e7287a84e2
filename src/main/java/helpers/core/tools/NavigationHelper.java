/*
 * Static helpers for activities: switch screens, show an Aceptar dialog, and query the active
 * network. All three network checks go through activeNetwork, which asks ConnectivityManager for
 * the active network. isWifiConnected and isMobileConnected also require the type to match and the
 * network to be connected, while isServiceAvailable needs only that it is available. When there is
 * no active network, all three return false.
 */
package helpers.core.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import app.common.ExtrasClickListener;
import app.common.NoOpClickListener;

/**
 * Navigation, message dialogs and network state shared by the screens.
 */
public final class NavigationHelper {

    /**
     * Opens the target's activity class and finishes the current one.
     */
    public static void navigateTo(Activity from, Activity target) {
        // Only the target's class is used, to start a new instance; no extras are passed.
        from.startActivity(new Intent(from, target.getClass()));
        // Called after startActivity so this screen leaves the back stack and Back does not return
        // to it.
        from.finish();
    }

    /**
     * Unlike the overload below, this dialog stays cancelable, so Back or a tap outside also
     * closes it.
     */
    public static void showMessageDialog(Activity activity, String title, String message, Drawable icon) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton("Aceptar", new NoOpClickListener())
                .show();
    }

    /**
     * Not cancelable: its accept button opens the target with the values and finishes the activity.
     */
    public static void showMessageDialog(Activity activity, String title, String message, List<String> values, Drawable icon, Activity target) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setCancelable(false)
                .setPositiveButton("Aceptar", new ExtrasClickListener(activity, target, values))
                .show();
    }

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isServiceAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /**
     * For example, an active, connected mobile network makes isWifiConnected false and
     * isMobileConnected true.
     */
    private static boolean isConnected(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == type && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active; both callers check for that before using it.
        return manager.getActiveNetworkInfo();
    }
}
