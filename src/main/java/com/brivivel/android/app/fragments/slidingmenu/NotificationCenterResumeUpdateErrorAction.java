/*
 * Error callback with no fields that casts each value it receives to Throwable and passes it to
 * NotificationCenterFragment.logNotificationUpdateError. A single instance made when the class
 * loads serves every caller.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class NotificationCenterResumeUpdateErrorAction implements rx.functions.Action1 {
    private static final NotificationCenterResumeUpdateErrorAction instance;

    static {
        instance = new NotificationCenterResumeUpdateErrorAction();
    }

    private NotificationCenterResumeUpdateErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationCenterFragment.logNotificationUpdateError((Throwable) obj);
    }
}
