/*
 * Shared stateless function that casts each item to a String array and returns
 * EventBadgeSettingsFragment.firstElement applied to that array.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSubmitChangesFunc implements Func1 {
    private static final EventBadgeSubmitChangesFunc INSTANCE = new EventBadgeSubmitChangesFunc();

    private EventBadgeSubmitChangesFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t) {
        return EventBadgeSettingsFragment.firstElement((String[]) t);
    }
}
