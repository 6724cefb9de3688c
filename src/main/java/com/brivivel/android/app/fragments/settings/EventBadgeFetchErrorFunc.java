/*
 * Shared stateless function that casts an error to Throwable and returns the value produced by
 * EventBadgeSettingsFragment.returnNullBadgeOnError, turning the failure into an emitted value.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeFetchErrorFunc implements Func1 {
    private static final EventBadgeFetchErrorFunc INSTANCE = new EventBadgeFetchErrorFunc();

    private EventBadgeFetchErrorFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return EventBadgeSettingsFragment.returnNullBadgeOnError((Throwable) throwable);
    }

}
