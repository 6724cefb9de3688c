/*
 * Func1 that maps each emitted BookmarksEvent to the value the fragment's eventOrder computes for
 * it.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;


import rx.functions.Func1;

final class BookmarksEventMapper implements Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksEventMapper(fragment);
    }

    @Override
    public Object call(Object bookmarksEvent) {
        // The result is returned as Object, so any code that uses it has to cast it; an emission
        // that is not a BookmarksEvent throws ClassCastException here.
        return fragment.eventOrder((BookmarksEvent) bookmarksEvent);
    }
}
