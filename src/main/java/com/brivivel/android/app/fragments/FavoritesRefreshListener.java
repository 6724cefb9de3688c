/*
 * Connects a SwipeRefreshLayout's pull-to-refresh gesture to the fragment by calling its onRefresh
 * each time a refresh is triggered.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;


final class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FavoritesNotesByEventFragment fragment;

    private FavoritesRefreshListener(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(FavoritesNotesByEventFragment fragment) {
        return new FavoritesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // Nothing else happens here, and this listener does not change the layout's refreshing
        // flag.
        fragment.onRefresh();
    }
}
