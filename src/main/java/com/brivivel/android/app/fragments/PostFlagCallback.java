/*
 * Forwards each Boolean it receives to the fragment's onLikeClicked.
 */
package com.brivivel.android.app.fragments;

final class PostFlagCallback implements rx.functions.Action1 {

    private final PostDetailsFragment fragment;

    private PostFlagCallback(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PostDetailsFragment fragment) {
        return new PostFlagCallback(fragment);
    }

    @Override
    public void call(Object o) {
        // Casting null to Boolean succeeds, so whether null is accepted depends on onLikeClicked.
        fragment.onLikeClicked((Boolean) o);
    }
}
