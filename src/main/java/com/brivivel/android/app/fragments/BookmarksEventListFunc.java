/*
 * Func1 that maps each emitted Map to whatever the fragment's buildBookmarksEventList returns for
 * it.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

import rx.functions.Func1;

final class BookmarksEventListFunc implements Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventListFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesByEventFragment fragment) {
        return new BookmarksEventListFunc(fragment);
    }

    @Override
    public Object call(Object stringEventCardMap) {
        // An emission that is not a Map fails the cast with ClassCastException before the fragment
        // is reached.
        return fragment.buildBookmarksEventList((Map) stringEventCardMap);
    }
}
