/*
 * Shared stateless Func1 that maps each BookmarksEvent to the result of the fragment's static
 * _lambda$null$4.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;


import rx.functions.Func1;

final class BookmarksEventSelector implements Func1 {
    /**
     * A single instance, built when the class loads, serves every getInstance caller.
     */
    private static final BookmarksEventSelector instance = new BookmarksEventSelector();

    @Override
    public Object call(Object bookmarksEvent) {
        return FavoritesNotesByEventFragment._lambda$null$4((BookmarksEvent) bookmarksEvent);
    }

    private BookmarksEventSelector() { }

    public static Func1 getInstance() {
        return instance;
    }
}
