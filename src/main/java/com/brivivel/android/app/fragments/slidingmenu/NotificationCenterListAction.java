package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

/**
 * Stateless list consumer, shared as one instance.
 */
final class NotificationCenterListAction implements rx.c.b_2 {

    private static final NotificationCenterListAction INSTANCE = new NotificationCenterListAction();

    private NotificationCenterListAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Input must be a List.
        NotificationCenterFragment._lambda$onResume$13((List) o);
    }
}
