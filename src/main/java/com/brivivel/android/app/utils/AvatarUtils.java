package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.widget.LettersAvatar;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads attendees' pictures into image views, with a letters avatar (the initials) shown while
 * loading and when there is no picture.
 */
public class AvatarUtils {

    public static void loadAvatarForAttendee(Context context, Attendee attendee, ImageView view, int sizePx) {
        loadAvatarForBadge(context, attendee.badge, view, sizePx);
    }

    public static void loadAvatarForBadge(Context context, Badge badge, ImageView view, int sizePx) {
        // The letters placeholder is drawn on every call, even when a picture is loaded
        // afterwards.
        BitmapDrawable placeholder = lettersDrawable(context, badge, sizePx);
        String icon = badge == null || badge.attrs == null ? null : badge.attrs.icon;
        // The view's pending load is cancelled first, so a late result from an earlier binding of
        // the view cannot replace the letters.
        if (TextUtils.isEmpty(icon)) {
            Picasso.with(context).cancelRequest(view);
            view.setImageDrawable(placeholder);
            return;
        }
        Picasso.with(context)
                .load(icon)
                .placeholder(placeholder)
                .error(placeholder)
                .resize(sizePx, sizePx)
                .centerCrop()
                .into(view);
    }

    /** Loads the picture at iconUrl, showing placeholder meanwhile and when there is none. */
    public static void loadAvatarOrDefault(Context context, String iconUrl, ImageView view, Drawable placeholder) {
        if (TextUtils.isEmpty(iconUrl)) {
            Picasso.with(context).cancelRequest(view);
            view.setImageDrawable(placeholder);
            return;
        }
        Picasso.with(context)
                .load(iconUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .centerCrop()
                .into(view);
    }

    /** The letters avatar of the badge's owner (its size and shape are set by the caller). */
    public static LettersAvatar getDefaultAvatarForBadge(Context context, Badge badge) {
        String name = badge == null || badge.attrs == null ? null : badge.attrs.name;
        // A null badge or a null name still gives an avatar.
        return new LettersAvatar(context, name);
    }

    private static BitmapDrawable lettersDrawable(Context context, Badge badge, int sizePx) {
        LettersAvatar avatar = getDefaultAvatarForBadge(context, badge);
        avatar.setSize(sizePx);
        // shape 1: round, as the notifications draw it
        avatar.setShape(1);
        // The avatar is turned into a bitmap so it can serve as Picasso's placeholder and error
        // drawable.
        return new BitmapDrawable(context.getResources(), Utils.drawableToBitmap(avatar));
    }

    /**
     * Keeps the letters avatar made for each holder (a recycled list row), so a row bound again
     * to the same badge at the same size reuses it instead of drawing it anew.
     */
    public static class AvatarHoldersHelper<H> {
        /**
         * The keys are weak, so an entry goes away once nothing else references its holder.
         */
        private final Map<H, Entry> avatars = new WeakHashMap<>();

        private static class Entry {
            final String key;
            final BitmapDrawable drawable;

            Entry(String key, BitmapDrawable drawable) {
                this.key = key;
                this.drawable = drawable;
            }
        }

        /** The letters avatar of the badge for the holder; view is where it will be shown. */
        public BitmapDrawable getAvatarDrawable(Context context, H holder, ImageView view, Badge badge, int sizePx) {
            String name = badge == null || badge.attrs == null ? null : badge.attrs.name;
            // The key changes with badge id, name or size. Badge 42 at size 96 gives "42|name|96",
            // and a null badge gives "null|null|96".
            String key = (badge == null ? null : badge.id) + "|" + name + "|" + sizePx;
            Entry entry = avatars.get(holder);
            // A new key rebuilds the drawable. The old one is dropped, not recycled.
            if (entry == null || !entry.key.equals(key)) {
                entry = new Entry(key, lettersDrawable(context, badge, sizePx));
                avatars.put(holder, entry);
            }
            return entry.drawable;
        }
    }
}
