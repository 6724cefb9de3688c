/*
 * Stateless shared callback that passes each emitted List to the static
 * NotificationCenterFragment.onNotificationsUpdated. Because that method is static, the callback
 * touches no fragment instance.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class NotificationCenterNotificationsAction implements rx.functions.Action1 {

    private static final NotificationCenterNotificationsAction INSTANCE = new NotificationCenterNotificationsAction();

    private NotificationCenterNotificationsAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotificationCenterFragment.onNotificationsUpdated((List) o);
    }
}
