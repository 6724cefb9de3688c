/*
 * Lists what is at the selected booth of an interactive map, from a list of Parcelable items given
 * by swap. Each row is built by type: ads targets give their title, subtitle and icon URL,
 * sessions give their title and start time without an icon, and anything else shows its string
 * value. Rows reuse the shared guide item layout, with the bookmark star always hidden.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.os.Parcelable;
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
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * What is at the selected booth of an interactive map: speakers, sponsors and exhibitors (picture,
 * name, subtitle) and sessions (title, time).
 */
public class BoothContentAdapter extends BaseAdapter {

    private final Context context;
    private List<Parcelable> items = new ArrayList<>();

    public BoothContentAdapter(Context context) {
        this.context = context;
    }

    public List<Parcelable> getItems() {
        return items;
    }

    /**
     * null shows nothing.
     */
    public void swap(List<Parcelable> items) {
        // Copies the given list, so the caller's later changes to it do not change the rows.
        this.items = items == null ? new ArrayList<Parcelable>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an item across a swap.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final ContentViewHolder holder;
        // New rows get a holder stored as the view's tag; recycled rows reuse it instead of
        // binding views again.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false);
            holder = new ContentViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ContentViewHolder) view.getTag();
        }

        final Object item = getItem(position);
        final String title;
        final String subtitle;
        final String iconUrl;
        if (item instanceof AdsTarget) {
            final AdsTarget target = (AdsTarget) item;
            title = target.getTitle();
            subtitle = target.getSubtitle();
            iconUrl = target.getIconUrl();
        } else if (item instanceof Session) {
            final Session session = (Session) item;
            title = session.title;
            // A session without a start time gets no subtitle. Otherwise the time is formatted in
            // the short localized date-and-time style.
            subtitle = session.startTime == null ? null
                    : org.threeten.bp.format.DateTimeFormatter
                            .ofLocalizedDateTime(org.threeten.bp.format.FormatStyle.SHORT)
                            .format(session.startTime);
            iconUrl = null;
        } else {
            // Items of any other type show only their string value, without a subtitle or icon.
            title = String.valueOf(item);
            subtitle = null;
            iconUrl = null;
        }

        // Sessions hide the icon. Picasso still runs for them, with a null URL, which clears a
        // request left from the row's earlier use.
        holder.icon.setVisibility(item instanceof Session ? View.GONE : View.VISIBLE);
        Picasso.with(context)
                .load(TextUtils.isEmpty(iconUrl) ? null : iconUrl)
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(holder.icon);
        holder.title.setText(title);
        // A null or empty subtitle goes to setValueOrHide, as in the other guide rows.
        Utils.setValueOrHide(subtitle, holder.subtitle);
        return view;
    }

    static class ContentViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView subtitle;
        @BindView(R.id.item_bookmark) ImageView bookmark;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The booth card lists what is there; bookmarking is on the details screens.
            bookmark.setVisibility(View.GONE);
        }
    }
}
