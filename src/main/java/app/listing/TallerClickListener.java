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
        // Five entries are appended to a copy of the shared list in this fixed order: id, capacity,
        // name, "2", "1". The shared list keeps only the caller's entries, so each click sends one
        // workshop.
        ArrayList<String> values = new ArrayList<>(adapter.values);
        values.add(String.valueOf(taller.id));
        values.add(String.valueOf(taller.capacity));
        values.add(taller.name);
        values.add("2");
        values.add("1");
        Intent intent = new Intent(v.getContext(), VerTallerGrupoProgramacion.class);
        intent.putStringArrayListExtra("VALUES", values);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        v.getContext().startActivity(intent);
    }
}
