package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards each emitted value to onLikeToggled; a non-String item fails the cast with
 * ClassCastException.
 */
final class LikesListStringAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesListStringAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesListStringAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onLikeToggled((String) p1);
    }
}
