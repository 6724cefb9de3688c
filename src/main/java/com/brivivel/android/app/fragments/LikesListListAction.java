/*
 * Rx action that delivers each emitted List to onLikesLoaded on the fragment captured at creation;
 * an item that is not a List fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

import java.util.List;

final class LikesListListAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesListListAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesListListAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onLikesLoaded((List) p1);
    }
}
