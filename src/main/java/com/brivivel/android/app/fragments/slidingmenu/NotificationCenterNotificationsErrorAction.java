/*
 * Error callback with no fields that casts each value it receives to Throwable and passes it to
 * the static NotificationCenterFragment.logNotificationsError. One instance, made when the class
 * loads, serves every subscription.
 */
package com.brivivel.android.app.fragments.slidingmenu;


final /* synthetic */ class NotificationCenterNotificationsErrorAction implements rx.functions.Action1 {
    private static final NotificationCenterNotificationsErrorAction instance;

    static {
        instance = new NotificationCenterNotificationsErrorAction();
    }

    private NotificationCenterNotificationsErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationCenterFragment.logNotificationsError((Throwable) obj);
    }
}
