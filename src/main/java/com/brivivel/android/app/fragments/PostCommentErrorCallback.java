/*
 * Stateless error action that sends each Throwable to the static
 * PostDetailsFragment.onCommentError, so one shared instance can serve all callers.
 */
package com.brivivel.android.app.fragments;

final class PostCommentErrorCallback implements rx.functions.Action1 {

    private static final PostCommentErrorCallback INSTANCE = new PostCommentErrorCallback();

    private PostCommentErrorCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PostDetailsFragment.onCommentError((Throwable) o);
    }
}
