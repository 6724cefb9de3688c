/*
 * Rx action bound to one FavoritesNotesPagerFragment that calls the fragment's
 * _lambda$onViewCreated$3 on each emission; the value is cast to Void, which can only be null, so
 * any non-null emission fails the cast.
 */
package com.brivivel.android.app.fragments.bookmarks;

import rx.functions.Action1;

final class ViewCreatedReloadAction implements Action1 {
    private final FavoritesNotesPagerFragment fragment;

    private ViewCreatedReloadAction(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesPagerFragment fragment) {
        return new ViewCreatedReloadAction(fragment);
    }

    @Override
    public void call(Object ignored) {
        this.fragment._lambda$onViewCreated$3((Void)ignored);
    }
}
