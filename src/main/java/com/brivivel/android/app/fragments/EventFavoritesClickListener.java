/*
 * View.OnClickListener created for one BookmarksEvent; it sends each click to the adapter's
 * onItemClicked together with that event.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;


final class EventFavoritesClickListener implements View.OnClickListener {
    private final FavoritesNotesByEventFragment.EventFavoritesAdapter adapter;
    /**
     * Fixed when the listener is created, so every click on this listener reports this same event.
     */
    private final BookmarksEvent event;

    private EventFavoritesClickListener(FavoritesNotesByEventFragment.EventFavoritesAdapter adapter, BookmarksEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    /**
     * Returns a new listener object on every call, one for each adapter and event pair.
     */
    public static View.OnClickListener create(FavoritesNotesByEventFragment.EventFavoritesAdapter adapter, BookmarksEvent event) {
        return new EventFavoritesClickListener(adapter, event);
    }

    @Override
    public void onClick(View view) {
        // The adapter's click handler receives the event and the clicked view.
        adapter.onItemClicked(event, view);
    }
}
