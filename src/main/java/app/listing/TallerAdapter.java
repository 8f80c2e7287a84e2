/*
 * Turns a list of Workshop objects into RecyclerView cards that show each workshop's name.
 * onCreateViewHolder inflates the card into a TallerHolder, and onBindViewHolder fills it and sets
 * a TallerClickListener for that workshop. The values list from the constructor stays on the
 * adapter, so every listener reads the same list when its card is clicked.
 */
package app.listing;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.Workshop;

import pe.edu.selrivo.somosucv.R;

public class TallerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Workshop> items;
    /**
     * Kept by reference, so changes the caller makes before a click show up in the extras of the
     * launched screen.
     */
    public List<String> values;

    public TallerAdapter(Context context, ArrayList<Workshop> items, List<String> values) {
        this.items = items;
        // Only the reference is stored. A click copies it and appends to the copy.
        this.values = values;
    }

    public class TallerHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView nameView;

        public TallerHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            nameView = (TextView) itemView.findViewById(R.id.tv_nameTaller);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.costum_layout_view_taller, parent, false);
        return new TallerHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TallerHolder.
        TallerHolder itemHolder = (TallerHolder) holder;
        Workshop taller = items.get(position);

        itemHolder.nameView.setText(taller.getName());

        // Passing this adapter lets the listener read values when the card is clicked.
        itemHolder.cardView.setOnClickListener(new TallerClickListener(this, taller));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
