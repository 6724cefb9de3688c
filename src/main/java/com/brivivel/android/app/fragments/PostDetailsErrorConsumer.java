/*
 * Error callback bound to one PostDetailsFragment instance that forwards the Throwable to its
 * onDetailsError. Because it needs a fragment, create builds a new object on every call instead of
 * sharing one.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PostDetailsErrorConsumer implements Action1<Throwable> {

    private final PostDetailsFragment fragment;

    private PostDetailsErrorConsumer(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onDetailsError(throwable);
    }

    public static Action1<Throwable> create(PostDetailsFragment fragment) {
        return new PostDetailsErrorConsumer(fragment);
    }

}
