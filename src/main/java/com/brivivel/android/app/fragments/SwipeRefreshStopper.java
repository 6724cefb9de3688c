/*
 * Action1 bound to one SwipeRefreshLayout; for each emitted rx.Notification it calls
 * EventsListFragment's static stopRefreshing with the layout and that notification.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;


import rx.functions.Action1;

final class SwipeRefreshStopper implements Action1 {
    /**
     * Kept for the life of the action and reused for every notification.
     */
    private final SwipeRefreshLayout layout;

    private SwipeRefreshStopper(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public static Action1 create(SwipeRefreshLayout layout) {
        return new SwipeRefreshStopper(layout);
    }

    @Override
    public void call(Object result) {
        // The unchecked cast throws ClassCastException if an emission is not an rx.Notification.
        EventsListFragment.stopRefreshing(layout, (rx.Notification) result);
    }
}
