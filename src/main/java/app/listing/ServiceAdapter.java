/*
 * Turns a list of Event objects into RecyclerView cards, each showing the event title and a round
 * image loaded by Glide. onCreateViewHolder inflates the card layout into a ServiceHolder.
 * onBindViewHolder fills it from the event at that position and gives the card a MenuClickListener
 * holding this adapter and the event. The items list is kept by reference, so getItemCount and
 * binding see later changes to it.
 */
package app.listing;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.model.Event;

import pe.edu.selrivo.somosucv.R;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Event> items;
    public String first, second, third, fourth;

    public ServiceAdapter(Context context, ArrayList<Event> items, List<String> values) {
        this.context = context;
        this.items = items;

        // values needs at least four entries: a shorter list throws IndexOutOfBoundsException, and
        // entries after the fourth are ignored.
        first = values.get(0);
        second = values.get(1);
        third = values.get(2);
        fourth = values.get(3);
    }

    public class ServiceHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView nameView;
        public CircleImageView imageView;

        public ServiceHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            nameView = (TextView) itemView.findViewById(R.id.tv_servicio);
            imageView = (CircleImageView) itemView.findViewById(R.id.iv_imgview_servicio);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.costum_layout_view_servicios_somosucv, parent, false);
        return new ServiceHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ServiceHolder, whatever viewType
        // is.
        ServiceHolder itemHolder = (ServiceHolder) holder;
        Event service = items.get(position);

        // A null venue throws NullPointerException here, before the title is set.
        Glide.with(context).load(service.venue.name).into(itemHolder.imageView);

        itemHolder.nameView.setText(service.title);

        itemHolder.cardView.setOnClickListener(new MenuClickListener(this, service));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
