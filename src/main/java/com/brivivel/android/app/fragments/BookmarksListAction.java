/*
 * Action1 that hands each emitted List of events to the fragment's sortEvents.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

import rx.functions.Action1;

final class BookmarksListAction implements Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksListAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksListAction(fragment);
    }

    @Override
    public void call(Object events) {
        // The emitted list reference itself is forwarded, not a copy, and nothing is passed back
        // into the stream.
        fragment.sortEvents((List) events);
    }
}
