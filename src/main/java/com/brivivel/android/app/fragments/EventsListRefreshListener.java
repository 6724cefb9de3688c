/*
 * Swipe-to-refresh listener that keeps both the fragment and a SwipeRefreshLayout. Each refresh
 * gesture calls the fragment's refreshEvents with that layout.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class EventsListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EventsListFragment fragment;
    /**
     * Handed back on every refresh. It is the layout given to create, which need not be the one
     * whose gesture fired the callback.
     */
    private final SwipeRefreshLayout refreshLayout;

    private EventsListRefreshListener(EventsListFragment eventsListFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = eventsListFragment;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(EventsListFragment eventsListFragment, SwipeRefreshLayout swipeRefreshLayout) {
        return new EventsListRefreshListener(eventsListFragment, swipeRefreshLayout);
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshEvents(this.refreshLayout);
    }
}
