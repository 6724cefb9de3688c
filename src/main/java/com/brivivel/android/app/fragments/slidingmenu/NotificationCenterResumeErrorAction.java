/*
 * Stateless shared error callback that passes each Throwable to the static
 * NotificationCenterFragment.logNotificationReadSaveError. An item that is not a Throwable throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationCenterResumeErrorAction implements rx.functions.Action1 {

    private static final NotificationCenterResumeErrorAction INSTANCE = new NotificationCenterResumeErrorAction();

    private NotificationCenterResumeErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotificationCenterFragment.logNotificationReadSaveError((Throwable) o);
    }
}
