/*
 * Signs in through LoginTrilceActivity against a LoginServer loaded from stubs/server/users.json
 * on the port taken from the somosucv.baseUrl property. A temp storage folder holds
 * fotoAlumno/7000123456.jpg but no file for 7000654321. The tests expect the first user to reach
 * the services screen and the second the capture screen. signIn fills both fields and clicks the
 * button, dialogTitled polls until the async login shows a dialog, and acceptAccess confirms the
 * access message and returns the next intent. Further tests cover denial, a stopped server, no
 * network, and the recover and back links.
 */
package pe.edu.selrivo.somosucv.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.common.UserSession;
import app.model.SessionUser;
import pe.edu.selrivo.somosucv.R;
import server.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTrilceActivityTest {
    /**
     * Static, so every test in the class shares one server and one storage folder.
     */
    static LoginServer server;
    static Path storage;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = new LoginServer(Paths.get("stubs/server/users.json"),
                Integer.parseInt(System.getProperty("somosucv.baseUrl").replaceAll(".*:", "")));
        storage = Files.createTempDirectory("storage");
        Files.createDirectories(storage.resolve("fotoAlumno"));
        // One byte is enough; the with-photo test depends only on this file being there for
        // 7000123456.
        Files.write(storage.resolve("fotoAlumno/7000123456.jpg"), new byte[]{1});
        System.setProperty("somosucv.storageDir", storage.toString());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static LoginTrilceActivity signIn(Intent intent, String code, String password) {
        LoginTrilceActivity activity = Robolectric.buildActivity(LoginTrilceActivity.class, intent).setup().get();
        activity.codeInput.setText(code);
        activity.passwordInput.setText(password);
        activity.signupButton.performClick();
        return activity;
    }

    /** Runs the main looper until a dialog with that title shows. */
    static AlertDialog dialogTitled(String title) throws InterruptedException {
        // Up to 500 rounds of idle, check and 20 ms sleep, about ten seconds in all; the sleeps
        // give work outside the main looper, such as the HTTP call, time to post its result.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with a matching title counts, so a dialog left from an earlier
            // step is passed over.
            if (dialog != null && dialog.isShowing() && title.equals(shadowOf(dialog).getTitle().toString())) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog " + title);
    }

    static AlertDialog dialogTitled(int title) throws InterruptedException {
        return dialogTitled(RuntimeEnvironment.getApplication().getString(title));
    }

    static Intent acceptAccess(LoginTrilceActivity activity) throws InterruptedException {
        AlertDialog dialog = dialogTitled("Mensaje");
        assertEquals(activity.getString(R.string.str_msg_acceso_ok), shadowOf(dialog).getMessage().toString());
        // Clicking OK and idling runs the dialog's handler; the intent it starts is popped and
        // returned.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signInWithPhotoSavesSessionAndOpensServices() throws Exception {
        LoginTrilceActivity activity = signIn(new Intent(), "7000123456", "clave2026");
        Intent next = acceptAccess(activity);

        assertEquals(VerServiciosSomosUCVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("7000123456", "QUISPE HUAMAN", "ROSA ELENA"), next.getStringArrayListExtra("VALUES"));
        SessionUser user = UserSession.getInstance(activity).getUser();
        assertEquals("7000123456", user.personCode);
        assertEquals("ROSA ELENA", user.firstNames);
    }

    @Test
    public void signInWithoutPhotoOpensCaptureWithUserType() throws Exception {
        // These VALUES prefill the code field, and "escolar" is expected back as the fourth value
        // sent to the capture screen.
        Intent intent = new Intent().putStringArrayListExtra("VALUES", new ArrayList<>(Arrays.asList("7000654321", "trujillo1", "escolar")));
        LoginTrilceActivity activity = Robolectric.buildActivity(LoginTrilceActivity.class, intent).setup().get();
        assertEquals("7000654321", activity.codeInput.getText().toString());
        // A dialog shown at start-up is closed through its btn_aceptar button before signing in.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_aceptar).performClick();
        activity.signupButton.performClick();
        Intent next = acceptAccess(activity);

        assertEquals(CapturePhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("7000654321", "RAMIREZ SOTO", "LUIS ALBERTO", "escolar"), next.getStringArrayListExtra("VALUES"));
    }

    @Test
    public void deniedAndFailedSignInsShowTheirDialogs() throws Exception {
        LoginTrilceActivity wrongPassword = signIn(new Intent(), "7000123456", "otra");
        dialogTitled(R.string.str_title_message_user_denied);
        // A denied sign-in clears the password field.
        assertEquals("", wrongPassword.passwordInput.getText().toString());
        signIn(new Intent(), "1111111111", "clave2026");
        dialogTitled(R.string.str_title_message_user_denied);

        // With the server down the request cannot connect and the problem dialog must show;
        // finally calls startStandIns again, so later tests still get a server even if that
        // assertion fails.
        server.stop();
        try {
            signIn(new Intent(), "7000123456", "clave2026");
            dialogTitled(R.string.str_msg_title_problema);
        } finally {
            startStandIns();
        }

        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the connection-problem dialog is expected instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        signIn(new Intent(), "7000123456", "clave2026");
        dialogTitled(R.string.str_msg_title_problema_conexion);
    }

    @Test
    public void recoverLinkAndBackNavigate() {
        LoginTrilceActivity activity = Robolectric.buildActivity(LoginTrilceActivity.class).setup().get();
        activity.recoverPasswordLink.performClick();
        assertEquals(RecoverPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back from the login screen opens OnCarnetActivity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(OnCarnetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
