package com.brivivel.android.app.fragments;

/**
 * Callback that delivers loaded comment tags to the fragment.
 */
final class PostCommentTagsCallback implements rx.c.b_2 {

    private final PostDetailsFragment fragment;

    private PostCommentTagsCallback(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(PostDetailsFragment fragment) {
        return new PostCommentTagsCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // The emission must be a String array.
        fragment.onCommentTagsLoaded((String[]) o);
    }
}
