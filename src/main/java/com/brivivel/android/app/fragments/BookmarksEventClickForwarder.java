/*
 * Adapts the adapter's EventClickListener interface to the fragment by forwarding each clicked
 * BookmarksEvent to the fragment's onEventClicked.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;


final class BookmarksEventClickForwarder implements FavoritesNotesByEventFragment.EventFavoritesAdapter.EventClickListener {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventClickForwarder(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static FavoritesNotesByEventFragment.EventFavoritesAdapter.EventClickListener create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksEventClickForwarder(fragment);
    }

    @Override
    public void onEventClicked(BookmarksEvent event) {
        // The event object is passed on as received, with no copy or null check here.
        fragment.onEventClicked(event);
    }
}
