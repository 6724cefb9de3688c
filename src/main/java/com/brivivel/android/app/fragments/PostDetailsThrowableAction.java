/*
 * Shared error handler that routes every Throwable to the static
 * PostDetailsFragment.onToggleLikeError. It holds no state, and getInstance returns the same
 * object every time.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PostDetailsThrowableAction implements Action1<Throwable> {

    private static final PostDetailsThrowableAction INSTANCE = new PostDetailsThrowableAction();

    private PostDetailsThrowableAction() {
    }

    @Override
    public void call(Throwable t) {
        PostDetailsFragment.onToggleLikeError(t);
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

}
