package com.brivivel.android.app.fragments;

import rx.functions.Action0;

/**
 * Adapts a no-argument Rx callback onto the fragment so a completion signal can call
 * onLikeActionFinished.
 */
final class LikesListNoArgAction implements Action0 {
    private final LikesListFragment fragment;

    private LikesListNoArgAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(LikesListFragment fragment) {
        return new LikesListNoArgAction(fragment);
    }

    @Override
    public void call() {
        fragment.onLikeActionFinished();
    }
}
