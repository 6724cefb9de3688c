package com.brivivel.android.app.fragments;

/**
 * Callback that delivers flag state changes to the fragment.
 */
final class PostFlagCallback implements rx.c.b_2 {

    private final PostDetailsFragment fragment;

    private PostFlagCallback(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(PostDetailsFragment fragment) {
        return new PostFlagCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // The cast to Boolean fails for other emission types.
        fragment.onFlagChanged((Boolean) o);
    }
}
