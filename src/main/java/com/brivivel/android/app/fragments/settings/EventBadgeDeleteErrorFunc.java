/*
 * Shared stateless error-mapping function that casts the incoming error to Throwable and returns
 * whatever EventBadgeSettingsFragment.returnNullList gives back for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeDeleteErrorFunc implements Func1 {
    private static final EventBadgeDeleteErrorFunc INSTANCE = new EventBadgeDeleteErrorFunc();

    private EventBadgeDeleteErrorFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return EventBadgeSettingsFragment.returnNullList((Throwable) throwable);
    }
}
