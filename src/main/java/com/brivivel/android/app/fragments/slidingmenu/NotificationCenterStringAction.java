/*
 * Callback that passes each emitted String to saveNotificationRead on the
 * NotificationCenterFragment captured at creation. A null item passes the cast and reaches the
 * fragment unchanged.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationCenterStringAction implements rx.functions.Action1 {

    private final NotificationCenterFragment fragment;

    private NotificationCenterStringAction(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NotificationCenterFragment fragment) {
        return new NotificationCenterStringAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.saveNotificationRead((String) o);
    }
}
