/*
 * Stateless shared mapper that turns each emitted Notification into its id through
 * Identifiable.getId.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.notifications.Notification;

final class NotificationIdFunction implements rx.functions.Func1 {

    private static final NotificationIdFunction INSTANCE = new NotificationIdFunction();

    private NotificationIdFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // For any item that is not a Notification, the cast throws ClassCastException before the
        // id is read.
        return ((Identifiable) (Notification) o).getId();
    }
}
