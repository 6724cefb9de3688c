/*
 * Stateless shared callback that hands each emitted List to the static
 * NotificationCenterFragment.logBriefcaseSynced. Items that are not Lists throw ClassCastException
 * at the cast.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class NotificationCenterListAction implements rx.functions.Action1 {

    private static final NotificationCenterListAction INSTANCE = new NotificationCenterListAction();

    private NotificationCenterListAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NotificationCenterFragment.logBriefcaseSynced((List) o);
    }
}
