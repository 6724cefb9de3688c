/*
 * Pull-to-refresh listener for the likes screen that calls the fragment's _lambda$onViewCreated$15
 * each time the refresh gesture fires.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;


final class LikesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final LikesListFragment fragment;

    private LikesRefreshListener(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(LikesListFragment fragment) {
        return new LikesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // The fragment method receives no arguments, and this listener does not change the
        // layout's refreshing flag.
        fragment._lambda$onViewCreated$15();
    }
}
