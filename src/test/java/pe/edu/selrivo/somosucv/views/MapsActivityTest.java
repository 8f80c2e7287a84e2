/*
 * Launches MapsActivity with a branch name, an address and two coordinate strings. Through the b_2
 * map object it checks for exactly one entry in markers, holding the name, the upper-cased address
 * and the parsed coordinates, and a camera centred there at zoom 14.
 */
package pe.edu.selrivo.somosucv.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import d.c.a.a.k.g.c_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void marksTheBranchAndCentresTheCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putStringArrayListExtra("VALUES", new ArrayList<>(Arrays.asList("Filial Trujillo", "Av. Larco 1770", "-8.1", "-79.03")));
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // SupportMapFragment.a posts the ready callback to the main looper, so the map is empty
        // until this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.map.markers.size());
        c_2 marker = activity.map.markers.get(0);
        assertEquals("Filial Trujillo", marker.d_4);
        // The address is expected upper-cased: "Av. Larco 1770" becomes "AV. LARCO 1770".
        assertEquals("AV. LARCO 1770", marker.e);
        // Delta 0: "-8.1" and "-79.03" must parse to exactly the same doubles as these literals.
        assertEquals(-8.1, marker.c.latitude, 0);
        assertEquals(-79.03, marker.c.longitude, 0);
        assertEquals(-8.1, activity.map.target.latitude, 0);
        assertEquals(-79.03, activity.map.target.longitude, 0);
        assertEquals(14f, activity.map.zoom, 0);
    }
}
