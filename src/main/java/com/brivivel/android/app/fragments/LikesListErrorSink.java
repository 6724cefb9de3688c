/*
 * Stateless shared Rx action that hands each Throwable to the static
 * LikesListFragment.logErrorSilently and keeps no fragment reference.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class LikesListErrorSink implements Action1 {
    private static final LikesListErrorSink INSTANCE = new LikesListErrorSink();

    private LikesListErrorSink() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        LikesListFragment.logErrorSilently((Throwable) p1);
    }
}
