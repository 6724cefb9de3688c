/*
 * No-argument Rx action that calls NotificationCenterFragment.stopRefreshing on the
 * NotifyingSwipeRefreshLayout captured at creation. This lets the stop run from an Rx callback
 * slot that takes no arguments.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;

final class NotificationCenterRefreshAction implements rx.functions.Action0 {

    private final NotifyingSwipeRefreshLayout layout;

    private NotificationCenterRefreshAction(NotifyingSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public static rx.functions.Action0 create(NotifyingSwipeRefreshLayout layout) {
        return new NotificationCenterRefreshAction(layout);
    }

    @Override
    public void call() {
        NotificationCenterFragment.stopRefreshing(layout);
    }
}
