/*
 * Func1 bound to a fragment and an event map; for each emitted user id it returns the fragment's
 * loadEventBookmarks result for that map and id.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

import rx.functions.Func1;

final class BookmarksEventListBuilder implements Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final Map eventMap;

    private BookmarksEventListBuilder(FavoritesNotesByEventFragment fragment, Map eventMap) {
        this.fragment = fragment;
        // The map reference is kept as given and shared by every call, so later changes made to
        // that map through other references are seen by later calls.
        this.eventMap = eventMap;
    }

    public static Func1 create(FavoritesNotesByEventFragment fragment, Map eventMap) {
        return new BookmarksEventListBuilder(fragment, eventMap);
    }

    @Override
    public Object call(Object userId) {
        return fragment.loadEventBookmarks(eventMap, (String) userId);
    }
}
