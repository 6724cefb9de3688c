/*
 * Forwards every emitted String array to the fragment's onCommentPosted, neither copied nor
 * inspected by this class. The array's length and layout are whatever the upstream source emits.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PostDetailsStringArrayAction implements Action1<String[]> {

    private final PostDetailsFragment fragment;

    private PostDetailsStringArrayAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String[] arr) {
        fragment.onCommentPosted(arr);
    }

    public static Action1<String[]> create(PostDetailsFragment fragment) {
        return new PostDetailsStringArrayAction(fragment);
    }

}
