/*
 * Boots the launcher activity under Robolectric against a local LoginServer and prints the text it
 * shows. start builds the server from a users file and a port parsed from the somosucv.baseUrl
 * property. It then sets the storage and database properties, sets up the activity, and prints its
 * title and every shown TextView. print walks the view tree depth-first.
 */
package pe.edu.selrivo.somosucv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.edu.selrivo.somosucv.views.LoginTrilceActivity;
import server.LoginServer;

/**
 * Starts the app as its users would: the launcher activity under Robolectric, with the login
 * server stand-in on this machine and an empty storage folder. Prints what the screen shows.
 * Run: mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        LoginServer server = new LoginServer(Paths.get("stubs/server/users.json"),
                Integer.parseInt(System.getProperty("somosucv.baseUrl").replaceAll(".*:", "")));
        // Set before the activity is built so that it reads them during setup.
        System.setProperty("somosucv.storageDir", Files.createTempDirectory("storage").toString());
        System.setProperty("somosucv.databaseFile", "stubs/database.json");
        LoginTrilceActivity activity = Robolectric.buildActivity(LoginTrilceActivity.class).setup().get();
        System.out.println("== " + activity.getTitle() + " (login server at " + server.baseUrl() + ")");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    static void print(View view) {
        // isShown is false if the view or any ancestor is not visible, so hidden fields are
        // skipped; the hint is printed only when one is set.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("[" + view.getClass().getSimpleName() + "] " + text.getText()
                    + (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
        }
        // Recurses into every child in order, so nested text is printed in the tree's depth-first
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
