/*
 * Stateless shared error action that passes each Throwable to the static
 * PostDetailsFragment.onLikeErrorLogged; it holds no fragment reference.
 */
package com.brivivel.android.app.fragments;

final class PostLoadErrorCallback implements rx.functions.Action1 {

    private static final PostLoadErrorCallback INSTANCE = new PostLoadErrorCallback();

    private PostLoadErrorCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PostDetailsFragment.onLikeErrorLogged((Throwable) o);
    }
}
