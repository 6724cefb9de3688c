/*
 * Shared error handler that passes every Throwable to the static
 * PostDetailsFragment.onCommentError. No fragment is captured, so one instance serves all
 * subscriptions.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PostDetailsErrorAction implements Action1<Throwable> {

    private static final PostDetailsErrorAction INSTANCE = new PostDetailsErrorAction();

    private PostDetailsErrorAction() {
    }


    @Override
    public void call(Throwable throwable) {
        PostDetailsFragment.onCommentError(throwable);
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

}
