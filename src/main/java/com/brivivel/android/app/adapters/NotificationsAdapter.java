/*
 * Backs a sticky-header ListView of notifications. swap copies the list, keeps the event map and
 * reloads the read marker from the stored NotificationReadBriefcase items. getView then derives
 * each row's actor, text resource and bold state from the notification alone. Headers come from
 * headerTitleOf, which getHeaderView shows and getHeaderId hashes, so grouping depends only on
 * neighbouring rows having the same title.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.model.attendee.MentionStory;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The notification center: who liked, commented on or mentioned what, and when. Notifications
 * newer than the read marker are shown in bold. They are grouped under the name of their event in
 * an app of several events, and under their day in a single-event app.
 */
public class NotificationsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final Context context;
    private final AppMetadataHelper appMetadataHelper;
    private final BriefcaseHelper briefcaseHelper;
    /**
     * Avatar size in pixels, read once in the constructor.
     */
    private final int avatarSize;

    private List<Notification> items = new ArrayList<>();
    private Map<String, EventCard> events = new HashMap<>();
    /**
     * Notifications with an id up to this one are read; ids grow with time.
     */
    private String readVersion;

    public NotificationsAdapter(Context context, AppMetadataHelper appMetadataHelper, BriefcaseHelper briefcaseHelper) {
        this.context = context;
        this.appMetadataHelper = appMetadataHelper;
        this.briefcaseHelper = briefcaseHelper;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
    }

    /**
     * events maps an event id to its card, for the group headers.
     */
    public void swap(List<Notification> notifications, Map<String, EventCard> events) {
        this.items = notifications == null ? new ArrayList<Notification>() : new ArrayList<>(notifications);
        // The map is kept as given, not copied; it is only read, by headerTitleOf.
        this.events = events == null ? new HashMap<String, EventCard>() : events;
        // Reset before the scan. The last briefcase with attributes wins; if none has any, the
        // marker stays null and every notification counts as unread.
        readVersion = null;
        for (NotificationReadBriefcase read : briefcaseHelper.getBriefcasesByType(NotificationReadBriefcase.class)) {
            if (read.attrs != null) {
                readVersion = read.attrs.version;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Notification getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final NotificationViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_notification, parent, false);
            holder = new NotificationViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NotificationViewHolder) view.getTag();
        }

        final Notification notification = getItem(position);
        final Attendee actor = actorOf(notification);
        if (actor != null) {
            AvatarUtils.loadAvatarForAttendee(context, actor, holder.icon, avatarSize);
        } else {
            // Without an actor the icon is cleared, so a recycled row does not keep the previous
            // avatar.
            holder.icon.setImageDrawable(null);
        }
        // The actor's name fills the string's placeholder, or an empty string when there is no
        // actor.
        holder.text.setText(context.getString(textResOf(notification), actor == null ? "" : actor.getSafeName()));
        holder.text.setTypeface(null, isUnread(notification) ? Typeface.BOLD : Typeface.NORMAL);
        holder.time.setText(notification.createdAt == null ? null
                : Utils.getRelativeTimeSpanString(notification.createdAt.getTime(), context));
        return view;
    }

    private boolean isUnread(Notification notification) {
        // A plain string comparison, so ids must sort as strings in the order they were made. For
        // example, with marker "n05", id "n07" is unread and "n03" is read. A null id counts as
        // read unless there is no marker.
        return readVersion == null || (notification.id != null && notification.id.compareTo(readVersion) > 0);
    }

    /**
     * Who liked or replied; for a mention without a reply, the author of the mentioning post.
     */
    private static Attendee actorOf(Notification notification) {
        // A notification that is not a story, or a story without an entry, has no actor; its row
        // gets no avatar and an empty name.
        if (!(notification instanceof AbstractStory) || ((AbstractStory) notification).entry == null) {
            return null;
        }
        final AbstractStory.StoryEntry entry = ((AbstractStory) notification).entry;
        if (entry.object instanceof TimelineDetails.Like) {
            return ((TimelineDetails.Like) entry.object).owner;
        }
        if (entry.object instanceof TimelineDetails.Reply) {
            return ((TimelineDetails.Reply) entry.object).owner;
        }
        // Neither a like nor a reply: the owner of the target, or null when there is no target.
        return entry.target == null ? null : entry.target.owner;
    }

    private static int textResOf(Notification notification) {
        // Checked first, so a mention gets its own text whatever its target.
        if (notification instanceof MentionStory) {
            return R.string.notification_mentioned_you;
        }
        final AbstractStory.StoryEntry entry = notification instanceof AbstractStory
                ? ((AbstractStory) notification).entry : null;
        // A missing entry counts as a post, and any target that is not a post entry gets the photo
        // text. Every story other than a like or a mention gets the comment text.
        final boolean onPost = entry == null || entry.target instanceof TimeLinePostContentEntry;
        if (notification instanceof LikeStory) {
            return onPost ? R.string.notification_liked_post : R.string.notification_liked_photo;
        }
        return onPost ? R.string.notification_commented_post : R.string.notification_commented_photo;
    }

    private String headerTitleOf(int position) {
        final Notification notification = getItem(position);
        // Only an app of several events looks up the event. A missing card or name falls back to
        // the day, as in a single-event app.
        if (!appMetadataHelper.isSingle()) {
            final EventCard event = events.get(notification.getEvent());
            if (event != null && event.name != null) {
                return event.name;
            }
        }
        // Without a creation date the title is empty, so neighbouring rows like this group under
        // one blank header.
        return notification.createdAt == null ? ""
                : DateUtils.formatDateTime(context, notification.createdAt.getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused as the header, so it must be the TextView this method
        // inflated.
        final TextView header = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.guide_section_header, parent, false));
        header.setText(headerTitleOf(position));
        return header;
    }

    /**
     * Neighbouring notifications with the same header title share one header.
     */
    @Override
    public long getHeaderId(int position) {
        // For example, two neighbouring rows dated the same day give equal hashes and share one
        // header; a row with another title starts a new one.
        return headerTitleOf(position).hashCode();
    }

    static class NotificationViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView text;
        @BindView(R.id.item_time) TextView time;

        NotificationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
