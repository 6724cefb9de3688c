/*
 * Shared stateless function that casts an error to Throwable and returns whatever
 * EventBadgeSettingsFragment.returnNullObject gives back for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeLoadErrorFunc implements Func1 {
    private static final EventBadgeLoadErrorFunc INSTANCE = new EventBadgeLoadErrorFunc();

    private EventBadgeLoadErrorFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return EventBadgeSettingsFragment.returnNullObject((Throwable) throwable);
    }
}
