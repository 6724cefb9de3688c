/*
 * Shared stateless Func1 that casts each item to NotificationReadBriefcase and returns
 * LeftMenuFragment.mapNotificationRead of it. An item of any other type fails with
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;

final class NotificationReadMapper implements rx.functions.Func1 {

    private static final NotificationReadMapper instance = new NotificationReadMapper();

    private NotificationReadMapper() {}

    public static rx.functions.Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object readBriefcase) {
        return LeftMenuFragment.mapNotificationRead((NotificationReadBriefcase) readBriefcase);
    }
}
