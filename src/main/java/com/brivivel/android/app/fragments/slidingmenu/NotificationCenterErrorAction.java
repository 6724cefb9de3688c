package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Stateless error consumer for the notification center, shared as one instance.
 */
final class NotificationCenterErrorAction implements rx.c.b_2 {

    private static final NotificationCenterErrorAction INSTANCE = new NotificationCenterErrorAction();

    private NotificationCenterErrorAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Input must be a Throwable.
        NotificationCenterFragment._lambda$onResume$14((Throwable) o);
    }
}
