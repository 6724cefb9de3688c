/*
 * Wraps a fragment and a RecyclerView.AdapterDataObserver into an rx Action0, so that running the
 * action later calls the fragment's removeObserver with that same observer.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;


import rx.functions.Action0;

final class AdapterObserverAction implements Action0 {
    private final FavoritesNotesByEventFragment fragment;
    private final RecyclerView.AdapterDataObserver observer;

    private AdapterObserverAction(FavoritesNotesByEventFragment fragment, RecyclerView.AdapterDataObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    public static Action0 create(FavoritesNotesByEventFragment fragment, RecyclerView.AdapterDataObserver observer) {
        return new AdapterObserverAction(fragment, observer);
    }

    @Override
    public void call() {
        // Passes the observer captured at creation, so repeated calls hand removeObserver the same
        // instance each time.
        fragment.removeObserver(observer);
    }
}
