/*
 * Action that casts each value it receives to a String array and passes it to the fragment's
 * onEditPosted.
 */
package com.brivivel.android.app.fragments;

final class PostCommentTagsCallback implements rx.functions.Action1 {

    private final PostDetailsFragment fragment;

    private PostCommentTagsCallback(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PostDetailsFragment fragment) {
        return new PostCommentTagsCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // Only a String[] or null passes this cast; a List of strings, for example, fails with
        // ClassCastException.
        fragment.onEditPosted((String[]) o);
    }
}
