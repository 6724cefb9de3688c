/*
 * Stateless shared error callback that passes each Throwable to the static
 * NotificationCenterFragment.logBriefcaseSyncError, needing no fragment instance.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationCenterErrorAction implements rx.functions.Action1 {

    private static final NotificationCenterErrorAction INSTANCE = new NotificationCenterErrorAction();

    private NotificationCenterErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotificationCenterFragment.logBriefcaseSyncError((Throwable) o);
    }
}
