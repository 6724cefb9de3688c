/*
 * Func1 holding one android.util.Pair: each item is cast to Notification and passed, together with
 * that same pair, to LeftMenuFragment.mapNotificationPair.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import com.brivivel.android.app.model.notifications.Notification;

final class NotificationPairMapper implements rx.functions.Func1 {

    /**
     * Raw Pair, so the element types are not checked here. It is fixed for the life of this
     * mapper.
     */
    private final Pair pair;

    private NotificationPairMapper(Pair pair) {
        this.pair = pair;
    }

    public static rx.functions.Func1 create(Pair pair) {
        return new NotificationPairMapper(pair);
    }

    @Override
    public Object call(Object notification) {
        return LeftMenuFragment.mapNotificationPair(pair, (Notification) notification);
    }
}
