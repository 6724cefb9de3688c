/*
 * Rx mapping function that replaces each emitted Attendee with the result of the fragment's
 * checkin, called with the name string captured when the function was created.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class EventBadgeAttendeeBadgeFunc implements Func1 {
    private final EventBadgeSettingsFragment fragment;
    private final String name;

    private EventBadgeAttendeeBadgeFunc(EventBadgeSettingsFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static Func1 create(EventBadgeSettingsFragment fragment, String name) {
        return new EventBadgeAttendeeBadgeFunc(fragment, name);
    }

    @Override
    public Object call(Object a) {
        // A non-Attendee input throws ClassCastException here, while a null passes through the
        // cast unchanged.
        return fragment.checkin(name, (Attendee) a);
    }

}
