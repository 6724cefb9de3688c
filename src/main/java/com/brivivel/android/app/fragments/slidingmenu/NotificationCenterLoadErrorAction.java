/*
 * Stateless shared error callback that forwards each Throwable to the static
 * NotificationCenterFragment.logRefreshError. An item that is not a Throwable throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationCenterLoadErrorAction implements rx.functions.Action1 {

    private static final NotificationCenterLoadErrorAction INSTANCE = new NotificationCenterLoadErrorAction();

    private NotificationCenterLoadErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotificationCenterFragment.logRefreshError((Throwable) o);
    }
}
