/*
 * Shows branch offices as cards in a RecyclerView, each with four text fields, and makes each card
 * start a map screen for its branch. onCreateViewHolder inflates the row layout and wraps it in
 * ContactHolder, which finds the card and text views once. onBindViewHolder fills those views from
 * the item at the position and gives the card a new click listener on every bind. The list is kept
 * by reference, so getItemCount always reports its current size.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.dto.BranchOffice;

import pe.edu.selrivo.somosucv.R;
import pe.edu.selrivo.somosucv.views.MapsActivity;

/**
 * Adapter for BranchOffice rows. Tapping a card opens MapsActivity with the branch's filial,
 * direccion, laitud and longitud.
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<BranchOffice> items;

    public ContactAdapter(Context context, ArrayList<BranchOffice> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Caches the view lookups per row, so binding does not search the row's views again.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView filialView, direccionView, telefonoView, whatsappView;

        public ContactHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            filialView = (TextView) itemView.findViewById(R.id.tv_filial);
            direccionView = (TextView) itemView.findViewById(R.id.tv_direccion);
            telefonoView = (TextView) itemView.findViewById(R.id.tv_telefono);
            whatsappView = (TextView) itemView.findViewById(R.id.tv_whatsapp);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's root params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.costum_layout_view_contacto, parent, false);
        return new ContactHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactHolder itemHolder = (ContactHolder) holder;
        // Final so the anonymous listener can capture it; position must be below items.size() or
        // get throws.
        final BranchOffice contact = items.get(position);

        itemHolder.filialView.setText(contact.filial);
        itemHolder.direccionView.setText(contact.direccion);
        itemHolder.telefonoView.setText(contact.telefono);
        itemHolder.whatsappView.setText(contact.whatsapp);

        // Replaced on every bind, so a recycled card opens the branch it now shows rather than the
        // one it showed before.
        itemHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is the application context, so the activity starts in a new task.
                Intent intent = new Intent(context, MapsActivity.class);
                // The values go as a list in this fixed order, so their position carries their
                // meaning; telefono and whatsapp are shown on the card but not sent.
                intent.putStringArrayListExtra("VALUES", new ArrayList<>(Arrays.asList(
                        contact.filial, contact.direccion, contact.laitud, contact.longitud)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
