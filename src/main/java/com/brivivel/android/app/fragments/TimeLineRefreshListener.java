/*
 * SwipeRefreshLayout calls onRefresh when a swipe gesture triggers a refresh. This listener only
 * forwards to refreshAll and does not stop the refresh indicator itself, so that is left to other
 * code.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Bridges the SwipeRefreshLayout pull gesture to the fragment's own refreshAll.
 */
final class TimeLineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final TimeLineFragment fragment;

    private TimeLineRefreshListener(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshAll();
    }

    public static SwipeRefreshLayout.OnRefreshListener create(TimeLineFragment fragment) {
        return new TimeLineRefreshListener(fragment);
    }

}
