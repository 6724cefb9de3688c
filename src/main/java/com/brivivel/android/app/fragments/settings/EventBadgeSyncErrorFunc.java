/*
 * Shared stateless function that casts the error to Throwable and returns the result of
 * EventBadgeSettingsFragment.returnNullAttendee for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSyncErrorFunc implements Func1 {
    private static final EventBadgeSyncErrorFunc INSTANCE = new EventBadgeSyncErrorFunc();

    private EventBadgeSyncErrorFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object e) {
        return EventBadgeSettingsFragment.returnNullAttendee((Throwable) e);
    }

}
