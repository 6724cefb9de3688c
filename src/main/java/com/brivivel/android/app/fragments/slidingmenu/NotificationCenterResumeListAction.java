/*
 * Callback with no fields that passes each emitted List to the static
 * NotificationCenterFragment.logNotificationUpdated. One instance, made when the class loads, is
 * reused everywhere.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final /* synthetic */ class NotificationCenterResumeListAction implements rx.functions.Action1 {
    private static final NotificationCenterResumeListAction instance;

    static {
        instance = new NotificationCenterResumeListAction();
    }

    private NotificationCenterResumeListAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationCenterFragment.logNotificationUpdated((List) obj);
    }
}
