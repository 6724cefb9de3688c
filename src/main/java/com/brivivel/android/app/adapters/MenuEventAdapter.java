/*
 * Lists the user's events for the left menu's ListView, from a list that swap copies. getView
 * reuses rows through a holder in the view tag and loads each event's icon with Picasso. It wires
 * the leave button to the CheckoutListener given to the constructor.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other events in the left menu: icon, name and a button to leave (check out of) the
 * event, which goes to the checkout action.
 */
public class MenuEventAdapter extends BaseAdapter {

    /**
     * Receives the whole tuple of the row whose leave button was tapped.
     */
    public interface CheckoutListener {
        void checkout(ReactiveDataFacade.EventCardTuple event);
    }

    private final Context context;
    private final CheckoutListener onCheckout;
    /**
     * Never null; swap stores a copy or, for null, an empty list.
     */
    private List<ReactiveDataFacade.EventCardTuple> items = new ArrayList<>();

    public MenuEventAdapter(Context context, CheckoutListener onCheckout) {
        this.context = context;
        this.onCheckout = onCheckout;
    }

    public void swap(List<ReactiveDataFacade.EventCardTuple> items) {
        this.items = items == null ? new ArrayList<ReactiveDataFacade.EventCardTuple>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ReactiveDataFacade.EventCardTuple getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final EventViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_menu_event, parent, false);
            holder = new EventViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (EventViewHolder) view.getTag();
        }

        final ReactiveDataFacade.EventCardTuple tuple = getItem(position);
        // The second element of the tuple supplies both the icon and the name.
        final Image icon = tuple.second.icon;
        // Prefers the cropped original when its URL is non-empty and otherwise falls back to
        // getURL; with no icon at all the URL is null.
        final String url = icon == null ? null
                : icon.origin != null && !TextUtils.isEmpty(icon.origin.cropUrl) ? icon.origin.cropUrl : icon.getURL();
        // An empty URL is turned into null, since Picasso rejects an empty path but treats null as
        // no image and shows the placeholder.
        Picasso.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.drawable.placeholder_event)
                .into(holder.icon);
        holder.name.setText(tuple.second.name);
        // The listener is set anew on every bind, so a recycled row checks out its current event,
        // not the one it showed before.
        holder.leave.setOnClickListener(v -> onCheckout.checkout(tuple));
        return view;
    }

    static class EventViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;
        @BindView(R.id.item_action) ImageView leave;

        EventViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
