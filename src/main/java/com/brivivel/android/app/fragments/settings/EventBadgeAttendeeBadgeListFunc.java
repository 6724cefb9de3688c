/*
 * Shared stateless three-argument combiner that casts its inputs to Attendee, Badge and List, in
 * that order, and returns what EventBadgeSettingsFragment.keepAttendee builds from them.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

import rx.functions.Func3;

final class EventBadgeAttendeeBadgeListFunc implements Func3 {
    private static final EventBadgeAttendeeBadgeListFunc INSTANCE = new EventBadgeAttendeeBadgeListFunc();

    private EventBadgeAttendeeBadgeListFunc() {}

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object a, Object b, Object t) {
        // Argument order is fixed: if the caller supplies its sources in a different order, these
        // casts throw ClassCastException.
        return EventBadgeSettingsFragment.keepAttendee((Attendee) a, (Badge) b, (List) t);
    }

}
