package com.brivivel.android.app.fragments;

/**
 * Stateless shared error callback for comment requests.
 */
final class PostCommentErrorCallback implements rx.c.b_2 {

    private static final PostCommentErrorCallback INSTANCE = new PostCommentErrorCallback();

    private PostCommentErrorCallback() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Throwable.
        PostDetailsFragment.onCommentError((Throwable) o);
    }
}
