/*
 * Shared no-argument action that calls the static PostDetailsFragment.noop, for places that
 * require an Action0 callback. It holds no state.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action0;

final class PostDetailsVoidAction implements Action0 {

    private static final PostDetailsVoidAction INSTANCE = new PostDetailsVoidAction();

    private PostDetailsVoidAction() {
    }

    @Override
    public void call() {
        PostDetailsFragment.noop();
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

}
