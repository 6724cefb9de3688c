/*
 * Deferred supplier that reads the attendee from the fragment's arguments only when call runs, not
 * at creation, so the lookup happens at whatever moment the caller evaluates it.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;

import rx.functions.Func0;

final class EventBadgeLazyCallable implements Func0<EventbriteAttendee> {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeLazyCallable(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0<EventbriteAttendee> create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeLazyCallable(fragment);
    }

    @Override
    public EventbriteAttendee call() {
        return fragment.getEventbriteAttendeeFromArgs();
    }

}
