package com.brivivel.android.app.fragments.slidingmenu;


/**
 * Adapts an error callback to NotificationCenterFragment's static handler; it holds no state, so
 * one shared instance serves every subscription.
 */
final /* synthetic */ class NotificationCenterErrorAction2 implements rx.functions.Action1 {
    private static final NotificationCenterErrorAction2 instance;

    static {
        instance = new NotificationCenterErrorAction2();
    }

    private NotificationCenterErrorAction2() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if anything other than a Throwable is delivered.
        NotificationCenterFragment.logNotificationsError((Throwable) obj);
    }
}
