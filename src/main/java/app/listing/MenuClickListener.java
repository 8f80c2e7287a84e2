/*
 * Starts ContactoAsesorActivity from the clicked view's context, passing the adapter's first,
 * second, third and fourth values under VALUES with the no-animation flag.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.Event;

import pe.edu.selrivo.somosucv.views.ContactoAsesorActivity;

public class MenuClickListener implements View.OnClickListener {

    public final ServiceAdapter adapter;
    public final Event service;

    public MenuClickListener(ServiceAdapter adapter, Event service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The values are read at click time rather than at construction, so the adapter's current
        // values are the ones sent, in this fixed order.
        ArrayList<String> values = new ArrayList<>();
        values.add(adapter.first);
        values.add(adapter.second);
        values.add(adapter.third);
        values.add(adapter.fourth);
        Intent intent = new Intent(v.getContext(), ContactoAsesorActivity.class);
        intent.putStringArrayListExtra("VALUES", values);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        v.getContext().startActivity(intent);
    }
}
