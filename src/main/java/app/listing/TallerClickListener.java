package app.listing;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.Workshop;

import pe.edu.selrivo.somosucv.views.VerTallerGrupoProgramacion;

public class TallerClickListener implements View.OnClickListener {

    public final TallerAdapter adapter;
    public final Workshop taller;

    public TallerClickListener(TallerAdapter adapter, Workshop taller) {
        this.adapter = adapter;
        this.taller = taller;
    }

    @Override
    public void onClick(View v) {
        // Five entries are appended in this fixed order: id, capacity, name, "2", "1".
        adapter.values.add(String.valueOf(taller.id));
        adapter.values.add(String.valueOf(taller.capacity));
        adapter.values.add(taller.name);
        adapter.values.add("2");
        adapter.values.add("1");
        Intent intent = new Intent(v.getContext(), VerTallerGrupoProgramacion.class);
        // This cast needs values to be an ArrayList. Any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra("VALUES", (ArrayList<String>) adapter.values);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        v.getContext().startActivity(intent);
    }
}
