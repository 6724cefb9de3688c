package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.Collections;
import java.util.List;

/**
 * The attendees list as a feature, for the menu and for the favorites (bookmarked attendees); made
 * by the app, not read from the config.
 */
public class FakeAttnedeeFeature extends Feature implements BookmarkableFeature<Attendee> {
    /**
     * A fixed id, since no config supplies one for this app-made feature.
     */
    public static final String ID = "attendee";

    public final List<Attendee> attendees;

    /**
     * Starts with an immutable empty list; pass a list to the other constructor instead.
     */
    public FakeAttnedeeFeature(Context context) {
        this(Collections.<Attendee>emptyList(), context);
    }

    public FakeAttnedeeFeature(List<Attendee> attendees, Context context) {
        // Kept as given, not copied, so later changes to the caller's list show through.
        this.attendees = attendees;
        id = ID;
        name = context.getString(R.string.people);
        icon = "attendee";
    }

    @Override
    public List<Attendee> getBookmarkableItems() {
        return attendees;
    }
}
