/*
 * Action1 that delivers each emitted List of bookmarks events to the fragment's onEventsLoaded.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

import rx.functions.Action1;

final class BookmarksListUpdater implements Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksListUpdater(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksListUpdater(fragment);
    }

    @Override
    public void call(Object bookmarksEvents) {
        // Each emission causes one onEventsLoaded call with that list, and a value that is not a
        // List throws ClassCastException.
        fragment.onEventsLoaded((List) bookmarksEvents);
    }
}
