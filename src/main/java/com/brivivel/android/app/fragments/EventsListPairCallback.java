/*
 * Action1 that holds a fragment and a HeaderView. For each emitted Pair, it calls the fragment's
 * handlePairResult with the view first and the Pair second.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.widget.HeaderView;

final class EventsListPairCallback implements rx.functions.Action1 {
    private final EventsListFragment fragment;
    /**
     * Fixed at creation, so every emission targets this same header.
     */
    private final HeaderView headerView;

    private EventsListPairCallback(EventsListFragment eventsListFragment, HeaderView headerView) {
        this.fragment = eventsListFragment;
        this.headerView = headerView;
    }

    public static rx.functions.Action1 create(EventsListFragment eventsListFragment, HeaderView headerView) {
        return new EventsListPairCallback(eventsListFragment, headerView);
    }

    @Override
    public final void call(Object value) {
        this.fragment.handlePairResult(this.headerView, (Pair) value);
    }
}
