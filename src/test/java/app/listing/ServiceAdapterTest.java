/*
 * Robolectric test that ServiceAdapter shows each event's title in its row, and that tapping a row
 * starts ContactoAsesorActivity with the values list and the no-animation flag. activity and show
 * are shared helpers that TallerAdapterTest also uses.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.model.Event;
import app.model.Venue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.edu.selrivo.somosucv.views.ContactoAsesorActivity;
import pe.edu.selrivo.somosucv.views.VerServiciosSomosUCVActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceAdapterTest {

    static Activity activity() {
        // setup runs the activity through create, start and resume so it can host views.
        return Robolectric.buildActivity(VerServiciosSomosUCVActivity.class).setup().get();
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact 600×600 measure and layout makes the RecyclerView create its rows; without them
        // findViewHolderForAdapterPosition would return null.
        int size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 600, 600);
        // Runs pending main-looper tasks so posted layout work is done before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void showsEventsAndOpensTheContact() {
        Activity activity = activity();
        ArrayList<Event> events = new ArrayList<>();
        for (String title : new String[] {"Tutoría", "Psicopedagogía"}) {
            Event event = new Event();
            event.title = title;
            event.venue = new Venue();
            event.venue.name = "/sin/imagen.png";
            events.add(event);
        }
        // Four values; the started intent must carry exactly this list, in this order.
        List<String> values = Arrays.asList("Ana Ruiz", "Trujillo", "activo", "A01");
        RecyclerView list = show(activity, new ServiceAdapter(activity, events, values));

        for (int i = 0; i < 2; i++) {
            ServiceAdapter.ServiceHolder row = (ServiceAdapter.ServiceHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(events.get(i).title, row.nameView.getText().toString());
        }

        // The click records the intent on the shadow activity instead of launching the screen, and
        // getNextStartedActivity reads it back.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactoAsesorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(values, next.getStringArrayListExtra("VALUES"));
        // The mask checks that the no-animation flag is set while ignoring any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
