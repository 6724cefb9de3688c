/*
 * Shared stateless function that casts the error to Throwable and returns the result of
 * EventBadgeSettingsFragment.returnNullBadge for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSaveErrorFunc implements Func1 {
    private static final EventBadgeSaveErrorFunc INSTANCE = new EventBadgeSaveErrorFunc();

    private EventBadgeSaveErrorFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return EventBadgeSettingsFragment.returnNullBadge((Throwable) throwable);
    }

}
