package com.brivivel.android.app.fragments.slidingmenu;


/**
 * Stateless error consumer for the resume subscription, forwarding the Throwable to the fragment's
 * static handler through a shared instance.
 */
final /* synthetic */ class NotificationCenterResumeErrorAction2 implements rx.functions.Action1 {
    private static final NotificationCenterResumeErrorAction2 instance;

    static {
        instance = new NotificationCenterResumeErrorAction2();
    }

    private NotificationCenterResumeErrorAction2() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationCenterFragment.logNotificationUpdateError((Throwable) obj);
    }
}
