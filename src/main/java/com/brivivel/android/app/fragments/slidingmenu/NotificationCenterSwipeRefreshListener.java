/*
 * Connects the refresh gesture on a NotifyingSwipeRefreshLayout to a NotificationCenterFragment.
 * Each onRefresh calls refreshNotifications with the layout stored at creation, because onRefresh
 * itself has no parameters and says nothing about which layout fired.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;


final /* synthetic */ class NotificationCenterSwipeRefreshListener implements NotifyingSwipeRefreshLayout.OnRefreshListener {
    private final NotificationCenterFragment fragment;
    /**
     * Passed unchanged to every refresh call. It is whatever layout create received, not one
     * looked up when the gesture happens.
     */
    private final NotifyingSwipeRefreshLayout layout;

    private NotificationCenterSwipeRefreshListener(NotificationCenterFragment notificationCenterFragment, NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        this.fragment = notificationCenterFragment;
        this.layout = notifyingSwipeRefreshLayout;
    }

    public static NotifyingSwipeRefreshLayout.OnRefreshListener create(NotificationCenterFragment notificationCenterFragment, NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        return new NotificationCenterSwipeRefreshListener(notificationCenterFragment, notifyingSwipeRefreshLayout);
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshNotifications(this.layout);
    }
}
