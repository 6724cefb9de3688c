/*
 * Action1 that pairs a fixed EventbriteAttendee, captured by create, with each emitted Badge. It
 * passes both to the fragment's onBadgeFetched.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.profile.Badge;

final class EventCardBadgeSelectCallback implements rx.functions.Action1 {
    private final EventCardFragment fragment;
    private final EventbriteAttendee attendee;

    private EventCardBadgeSelectCallback(EventCardFragment eventCardFragment, EventbriteAttendee eventbriteAttendee) {
        this.fragment = eventCardFragment;
        this.attendee = eventbriteAttendee;
    }

    public static rx.functions.Action1 create(EventCardFragment eventCardFragment, EventbriteAttendee eventbriteAttendee) {
        return new EventCardBadgeSelectCallback(eventCardFragment, eventbriteAttendee);
    }

    @Override
    public final void call(Object value) {
        // The attendee comes from creation time, not from the stream. Every Badge emitted to this
        // instance is therefore reported against the same attendee.
        this.fragment.onBadgeFetched(this.attendee, (Badge) value);
    }
}
