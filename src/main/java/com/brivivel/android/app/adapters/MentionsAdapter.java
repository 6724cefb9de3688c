/*
 * Fills one row per attendee for the mention picker through the bindView hook of
 * ImmutableListCustomViewAdapter, which is given the guide item layout and MentionViewHolder. The
 * two hide flags are read on every bind. Each setter calls notifyDataSetChanged, so visible rows
 * drop or restore the hidden part.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * Attendees to pick from when mentioning someone: avatar, name and "position at company", without
 * the parts the hub settings hide.
 */
public class MentionsAdapter extends ImmutableListCustomViewAdapter<Attendee, MentionsAdapter.MentionViewHolder> {

    /**
     * Read once from resources, in pixels, and passed to every avatar load.
     */
    private final int avatarSize;
    private boolean hideProfileCompany;
    private boolean hideProfilePosition;

    /**
     * Private; instances come from create.
     */
    private MentionsAdapter(Context context, List<Attendee> attendees) {
        super(context, R.layout.adapter_item_guide, attendees, MentionViewHolder.class);
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
    }

    public static MentionsAdapter create(Context context, List<Attendee> attendees) {
        return new MentionsAdapter(context, attendees);
    }

    public void setHideProfileCompany(boolean hideProfileCompany) {
        this.hideProfileCompany = hideProfileCompany;
        notifyDataSetChanged();
    }

    public void setHideProfilePosition(boolean hideProfilePosition) {
        this.hideProfilePosition = hideProfilePosition;
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(MentionViewHolder holder, Attendee attendee, int position, View convertView, ViewGroup parent) {
        AvatarUtils.loadAvatarForAttendee(getContext(), attendee, holder.icon, avatarSize);
        holder.name.setText(attendee.getSafeName());

        // A missing badge or missing attributes leave both parts null, just as if they were
        // hidden.
        final BadgeAttributes attrs = attendee.badge == null ? null : attendee.badge.attrs;
        final String jobPosition = attrs == null || hideProfilePosition ? null : attrs.position;
        final String company = attrs == null || hideProfileCompany ? null : attrs.company;
        final String subtitle;
        // When both parts are present they are joined, e.g. position "Engineer" and company "Lab"
        // fill position_at_company. When one part is empty the other is shown alone; when both are
        // empty the subtitle is the company value, which is null or empty.
        if (!TextUtils.isEmpty(jobPosition) && !TextUtils.isEmpty(company)) {
            subtitle = getContext().getString(R.string.position_at_company, jobPosition, company);
        } else {
            subtitle = TextUtils.isEmpty(jobPosition) ? company : jobPosition;
        }
        Utils.setValueOrHide(subtitle, holder.subtitle);
        // Picking, not bookmarking.
        holder.bookmark.setVisibility(View.GONE);
    }

    /**
     * Has no constructor of its own and is handed to the base class by its Class object.
     */
    public static class MentionViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;
        @BindView(R.id.item_subtitle) TextView subtitle;
        @BindView(R.id.item_bookmark) ImageView bookmark;
    }
}
