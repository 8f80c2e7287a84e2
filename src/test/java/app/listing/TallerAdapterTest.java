/*
 * Checks that TallerAdapter shows each workshop's name, and that tapping a row opens
 * VerTallerGrupoProgramacion with the adapter's values followed by that workshop's data.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.model.Workshop;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.edu.selrivo.somosucv.views.VerTallerGrupoProgramacion;

@RunWith(RobolectricTestRunner.class)
public class TallerAdapterTest {

    @Test
    public void showsWorkshopsAndOpensTheChosenOne() {
        Activity activity = ServiceAdapterTest.activity();
        ArrayList<Workshop> talleres = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            Workshop taller = new Workshop();
            taller.id = id;
            // Capacities 20 and 40 differ, so the capacity in the extras shows which row was
            // tapped.
            taller.capacity = 20 * id;
            taller.name = "Programación " + id;
            talleres.add(taller);
        }
        RecyclerView list = ServiceAdapterTest.show(activity,
                new TallerAdapter(activity, talleres, new ArrayList<>(Arrays.asList("A01", "Trujillo"))));

        for (int i = 0; i < 2; i++) {
            TallerAdapter.TallerHolder row = (TallerAdapter.TallerHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(talleres.get(i).name, row.nameView.getText().toString());
        }

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Discards the first click's intent so that the next call returns the second click's
        // intent.
        shadowOf(activity).getNextStartedActivity();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerTallerGrupoProgramacion.class.getName(), next.getComponent().getClassName());
        // Expected: the two values given to the adapter, then workshop 2's id, capacity 40 and
        // name, then the two trailing strings as the test fixes them.
        assertEquals(Arrays.asList("A01", "Trujillo", "2", "40", "Programación 2", "2", "1"),
                next.getStringArrayListExtra("VALUES"));
    }
}
