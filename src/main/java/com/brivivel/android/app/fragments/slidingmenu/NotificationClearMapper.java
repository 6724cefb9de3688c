/*
 * Shared stateless Func1 that casts each item to NotificationClearBriefcase and returns
 * LeftMenuFragment.mapNotificationClear of it. An item of any other type fails with
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;

final class NotificationClearMapper implements rx.functions.Func1 {

    private static final NotificationClearMapper instance = new NotificationClearMapper();

    private NotificationClearMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object clearBriefcase) {
        return LeftMenuFragment.mapNotificationClear((NotificationClearBriefcase) clearBriefcase);
    }
}
