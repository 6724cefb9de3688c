package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards loading state; a null Boolean would throw when unboxed by onLikedChanged.
 */
final class LikesListBooleanAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesListBooleanAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesListBooleanAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onLikedChanged((Boolean) p1);
    }
}
