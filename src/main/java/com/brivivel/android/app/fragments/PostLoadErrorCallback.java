package com.brivivel.android.app.fragments;

/**
 * Stateless shared error callback for flag requests.
 */
final class PostLoadErrorCallback implements rx.c.b_2 {

    private static final PostLoadErrorCallback INSTANCE = new PostLoadErrorCallback();

    private PostLoadErrorCallback() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Throwable.
        PostDetailsFragment.onFlagError((Throwable) o);
    }
}
