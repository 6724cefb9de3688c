/*
 * Routes each Throwable delivered to this Rx action to onLikeError on the fragment captured at
 * creation, which suits it to an error callback since only Throwable values pass the cast.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class LikesListErrorAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesListErrorAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesListErrorAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onLikeError((Throwable) p1);
    }
}
