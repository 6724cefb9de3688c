/*
 * Holds one PostDetailsFragment and forwards emitted strings to it as they arrive, null included.
 * Because it captures a fragment, create builds a separate instance for every fragment.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Sends each emitted string to the fragment's onLikeUpdated.
 */
final class PostDetailsStringAction implements Action1<String> {

    private final PostDetailsFragment fragment;

    private PostDetailsStringAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String s) {
        fragment.onLikeUpdated(s);
    }

    public static Action1<String> create(PostDetailsFragment fragment) {
        return new PostDetailsStringAction(fragment);
    }

}
