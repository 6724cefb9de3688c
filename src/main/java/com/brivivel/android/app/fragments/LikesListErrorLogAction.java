/*
 * Stateless shared Rx action that passes each Throwable to the static LikesListFragment.logError
 * and holds no fragment reference.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class LikesListErrorLogAction implements Action1 {
    private static final LikesListErrorLogAction INSTANCE = new LikesListErrorLogAction();

    private LikesListErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        LikesListFragment.logError((Throwable) p1);
    }
}
