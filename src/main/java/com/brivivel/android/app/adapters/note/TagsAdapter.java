package com.brivivel.android.app.adapters.note;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.squareup.picasso.Picasso;

/**
 * The tag chip of a note: what the note is about (an attendee, session, speaker, sponsor,
 * exhibitor or place), with its picture or an icon of its kind. Notes show one chip each, so the
 * chips are made and bound one at a time.
 */
public final class TagsAdapter {

    /**
     * This class only has static helpers and is never instantiated.
     */
    private TagsAdapter() {
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container) public View rootContainer;
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The chip is not added to parent; parent only gives the layout parameters.
     */
    public static TagViewHolder createTagHolder(Context context, ViewGroup parent) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_note_tag, parent, false));
    }

    public static void bindTagHolder(TagViewHolder holder, ObjectTag tag) {
        // A null tag, or a tag without an object, falls through to the last branch and clears the
        // chip.
        final Taggable object = tag == null ? null : tag.object;
        final Context context = holder.itemView.getContext();
        // The first matching type wins. An object that is both an Attendee and an AdsTarget shows
        // as an attendee.
        if (object instanceof Attendee) {
            holder.name.setText(((Attendee) object).getSafeName());
            holder.icon.setImageResource(R.drawable.ic_attendees);
        } else if (object instanceof Session) {
            holder.name.setText(((Session) object).title);
            holder.icon.setImageResource(R.drawable.ic_calendar_24);
        } else if (object instanceof Place) {
            holder.name.setText(((Place) object).name);
            // The place's icon depends on its group, not on a fixed drawable.
            holder.icon.setImageResource(((Place) object).getGroupIcon(context));
        } else if (object instanceof AdsTarget) {
            final AdsTarget target = (AdsTarget) object;
            holder.name.setText(target.getTitle());
            Picasso.with(context)
                    .load(TextUtils.isEmpty(target.getIconUrl()) ? null : target.getIconUrl())
                    .placeholder(R.drawable.guide_icon_circle_bg)
                    .into(holder.icon);
        } else {
            // Both are cleared so a holder bound again keeps nothing of its earlier tag.
            holder.name.setText(null);
            holder.icon.setImageDrawable(null);
        }
    }
}
