package com.brivivel.android.app.fragments;


import rx.functions.Action1;

/**
 * Delivers each rx.Notification result to the fragment; the fragment instance is bound when create() is
 * called.
 */
final class ResultAction implements Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private ResultAction(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesByEventFragment fragment) {
        return new ResultAction(fragment);
    }

    @Override
    public void call(Object result) {
        // Wrong emission types fail the cast.
        fragment.onSyncResult((rx.Notification) result);
    }
}
