/*
 * Shows RSS feed entries in a ListView, reusing rows through a view holder kept as the row's tag.
 * swap replaces the entry list without copying it and redraws, and getCount treats a null list as
 * empty. Each row loads the entry's image with Picasso, with the feature icon passed in as the
 * placeholder. It also shows the title, the snippet and the publish date in the user's date
 * format.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.rss.RssFeed;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of a news feed: the entry's picture (or the feature's icon), title, snippet and date.
 */
public class NewsAdapter extends BaseAdapter {

    private final Context context;
    private final int iconResId;
    /**
     * Starts empty so the adapter can be shown before the first swap; swap may later set it to
     * null.
     */
    private List<RssFeed.RssEntry> items = new ArrayList<>();

    public NewsAdapter(Context context, int iconResId) {
        this.context = context;
        this.iconResId = iconResId;
    }

    /**
     * The entries shown; null while a swap gave none.
     */
    public List<RssFeed.RssEntry> getItems() {
        return items;
    }

    public void swap(List<RssFeed.RssEntry> items) {
        // The caller's list is kept as it is, so later changes to that list reach the adapter
        // without a redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks getItem for a row of it.
        return items == null ? 0 : items.size();
    }

    @Override
    public RssFeed.RssEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes whenever entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final EntryViewHolder holder;
        if (convertView == null) {
            // A freshly inflated row gets its holder here and keeps it as the tag, and recycled
            // rows read it back in the else branch.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_feed, parent, false);
            holder = new EntryViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (EntryViewHolder) view.getTag();
        }

        final RssFeed.RssEntry entry = getItem(position);
        Picasso.with(context)
                .load(TextUtils.isEmpty(entry.imageURL) ? null : entry.imageURL)
                .placeholder(iconResId)
                .into(holder.icon);
        holder.title.setText(entry.title);
        holder.text.setText(entry.contentSnippet);
        // An entry without a date clears the field instead of keeping a recycled row's date.
        holder.time.setText(entry.publishedDate == null ? null
                : DateFormat.getDateFormat(context).format(entry.publishedDate));
        return view;
    }

    static class EntryViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView text;
        @BindView(R.id.item_time) TextView time;

        EntryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
