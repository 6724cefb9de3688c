/*
 * Shows tweets in a ListView, with a view holder kept as each row's tag. The list given to the
 * constructor or to swap is kept without a copy, and null counts as empty. Item ids are the tweet
 * ids and hasStableIds returns true, so the ListView can match rows to tweets across swaps. Each
 * row shows the author's profile picture and name, the text, and the creation time as a relative
 * span from Utils. Any part that is missing is cleared or replaced by the placeholder.
 */
package com.brivivel.android.app.adapters.guide;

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
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import twitter4j.Status;
import twitter4j.User;

/**
 * Tweets of a twitter query: the author's picture and name, the text and how long ago.
 */
public class TwitterAdapter extends BaseAdapter {

    private final Context context;
    private List<Status> items;

    public TwitterAdapter(Context context, ArrayList<Status> items) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it show up on the next
        // redraw.
        this.items = items;
    }

    /**
     * null shows nothing.
     */
    public void swap(List<Status> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as empty, so getItem and getItemId are never asked for a row of a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Status getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The tweet's own id stays the same wherever the tweet sits in the list, which is what
        // hasStableIds below promises.
        return getItem(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final TweetViewHolder holder;
        if (convertView == null) {
            // A new row gets its holder here and keeps it as the tag; recycled rows read it back
            // below.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_feed, parent, false);
            holder = new TweetViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TweetViewHolder) view.getTag();
        }

        final Status status = getItem(position);
        final User user = status.getUser();
        // A tweet without a user gets the placeholder and an empty author rather than failing.
        final String imageUrl = user == null ? null : user.getProfileImageURL();
        Picasso.with(context)
                .load(TextUtils.isEmpty(imageUrl) ? null : imageUrl)
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(holder.icon);
        holder.author.setText(user == null ? null : user.getName());
        holder.text.setText(status.getText());
        // The relative time is computed from the creation date's epoch milliseconds. A missing
        // date clears the field of a recycled row.
        holder.time.setText(status.getCreatedAt() == null ? null
                : Utils.getRelativeTimeSpanString(status.getCreatedAt().getTime(), context));
        return view;
    }

    static class TweetViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView author;
        @BindView(R.id.item_subtitle) TextView text;
        @BindView(R.id.item_time) TextView time;

        TweetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
