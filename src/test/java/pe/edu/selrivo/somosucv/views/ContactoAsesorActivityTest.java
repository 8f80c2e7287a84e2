/*
 * Tests ContactoAsesorActivity against a JSON file named by the somosucv.databaseFile property.
 * write builds two branch records, keyed A1 and A2, under contactasesorucv. start launches the
 * activity with VALUES whose fourth entry picks the record. card lays the RecyclerView out so its
 * first card exists, and shown joins that card's four fields, contentText and the refreshing flag
 * with "|". The tests cover display, re-reading the file on refresh, the map intent from a card
 * tap, and the error and back-key path for a missing file.
 */
package pe.edu.selrivo.somosucv.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pe.edu.selrivo.somosucv.R;

@RunWith(RobolectricTestRunner.class)
public class ContactoAsesorActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clear() {
        // Clearing the property after each test keeps a path into a deleted temp folder out of
        // later tests in the same JVM.
        System.clearProperty("somosucv.databaseFile");
    }

    File write(String address) throws Exception {
        File f = new File(tmp.getRoot(), "db.json");
        // Only A1's direccion is a parameter, so a test can later swap that one string in the file
        // and see whether a refresh picks it up.
        Files.write(f.toPath(), ("{\"contactasesorucv\":{"
                + "\"A1\":{\"id\":\"A1\",\"filial\":\"Trujillo\",\"laitud\":\"-8.11\",\"longitud\":\"-79.02\","
                + "\"whatsapp\":\"949111222\",\"direccion\":\"" + address + "\",\"telefono\":\"044485210\",\"estado\":1},"
                + "\"A2\":{\"id\":\"A2\",\"filial\":\"Piura\",\"laitud\":\"-5.19\",\"longitud\":\"-80.63\","
                + "\"whatsapp\":\"968333444\",\"direccion\":\"Av. Grau 1500\",\"telefono\":\"073284900\",\"estado\":1}}}").getBytes("UTF-8"));
        System.setProperty("somosucv.databaseFile", f.getPath());
        return f;
    }

    ContactoAsesorActivity start(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactoAsesorActivity.class)
                .putStringArrayListExtra("VALUES", new ArrayList<>(Arrays.asList("Ana Ruiz", "Trujillo", "activo", code)));
        ContactoAsesorActivity a = Robolectric.buildActivity(ContactoAsesorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    View card(ContactoAsesorActivity a) {
        // An exact 800×1200 measure and layout pass binds the adapter's first card as child 0
        // before it is read.
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 800, 1200);
        return a.recyclerView.getChildAt(0);
    }

    String shown(ContactoAsesorActivity a) {
        View c = card(a);
        String s = "";
        for (int id : new int[]{R.id.tv_filial, R.id.tv_direccion, R.id.tv_telefono, R.id.tv_whatsapp}) {
            s += ((TextView) c.findViewById(id)).getText() + "|";
        }
        // For A2 this gives "Piura|Av. Grau 1500|073284900|968333444||false": four card fields, an
        // empty contentText, then refreshing off.
        return s + a.contentText.getText() + "|" + a.swipeRefresh.isRefreshing();
    }

    @Test
    public void showsAdviserContactRefreshesAndOpensMap() throws Exception {
        File f = write("Av. Larco 1770");
        assertEquals("Piura|Av. Grau 1500|073284900|968333444||false", shown(start("A2")));
        // An unknown code, A9, must still end with the spinner stopped.
        assertFalse(start("A9").swipeRefresh.isRefreshing());
        ContactoAsesorActivity a = start("A1");
        assertEquals("Trujillo|Av. Larco 1770|044485210|949111222||false", shown(a));

        // Rewrites only A1's address on disk, so the refresh can be seen to re-read the file.
        Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8")
                .replace("Av. Larco 1770", "Av. España 2150").getBytes("UTF-8"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(a.swipeRefresh, "mListener")).onRefresh();
        assertTrue(a.swipeRefresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trujillo|Av. España 2150|044485210|949111222||false", shown(a));

        card(a).performClick();
        // The intent is read from the application's shadow, so the start goes through the
        // application context, which needs FLAG_ACTIVITY_NEW_TASK, as checked below.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(Arrays.asList("Trujillo", "Av. España 2150", "-8.11", "-79.02"), map.getStringArrayListExtra("VALUES"));
        assertTrue((map.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unreadableFileShowsErrorAndBackOpensServices() {
        // The file is never created, so the read fails and a "Database Error" toast is expected.
        System.setProperty("somosucv.databaseFile", new File(tmp.getRoot(), "missing.json").getPath());
        ContactoAsesorActivity a = start("A1");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Database Error"));
        // The placeholder text stays when loading fails.
        assertEquals("Cargando contacto…", a.contentText.getText().toString());

        // Back must open the services screen and finish this activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(VerServiciosSomosUCVActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
