/*
 * Callback that delivers each emitted android.util.Pair to onNotificationsAndEventsLoaded on the
 * captured NotificationCenterFragment, together with the NotificationsAdapter fixed at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import com.brivivel.android.app.adapters.NotificationsAdapter;

final class NotificationCenterPairAction implements rx.functions.Action1 {

    private final NotificationCenterFragment fragment;
    private final NotificationsAdapter adapter;

    private NotificationCenterPairAction(NotificationCenterFragment fragment, NotificationsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(NotificationCenterFragment fragment, NotificationsAdapter adapter) {
        return new NotificationCenterPairAction(fragment, adapter);
    }

    @Override
    public void call(Object o) {
        // The raw Pair cast does not check the types of its two elements.
        fragment.onNotificationsAndEventsLoaded(adapter, (Pair) o);
    }
}
