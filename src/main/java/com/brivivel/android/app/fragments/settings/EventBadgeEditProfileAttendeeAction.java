/*
 * Rx success callback that casts each emitted item to Attendee and passes it to the fragment's
 * finishAfterEdit; a non-Attendee item throws ClassCastException before the fragment sees it.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class EventBadgeEditProfileAttendeeAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeEditProfileAttendeeAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeEditProfileAttendeeAction(fragment);
    }

    @Override
    public void call(final Object a) {
        fragment.finishAfterEdit((Attendee) a);
    }

}
