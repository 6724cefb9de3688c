/*
 * Func0 holding one EventbriteAttendee captured by create. Each call passes that same attendee to
 * the static EventCardFragment.toProfileDataBundle and returns the result, so repeated calls reuse
 * the captured object.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;

final class EventCardAttendeeSupplier implements rx.functions.Func0 {
    private final EventbriteAttendee attendee;

    private EventCardAttendeeSupplier(EventbriteAttendee eventbriteAttendee) {
        this.attendee = eventbriteAttendee;
    }

    public static rx.functions.Func0 create(EventbriteAttendee eventbriteAttendee) {
        return new EventCardAttendeeSupplier(eventbriteAttendee);
    }

    @Override
    public final Object call() {
        return EventCardFragment.toProfileDataBundle(this.attendee);
    }
}
