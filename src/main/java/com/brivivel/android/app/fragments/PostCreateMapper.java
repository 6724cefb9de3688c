/*
 * Lets a stream of Void signals be turned into the fragment's post-thread result, with one
 * fetchPostThread call for each signal.
 */
package com.brivivel.android.app.fragments;

/**
 * Mapper that passes each Void emission to the fragment's fetchPostThread.
 */
final class PostCreateMapper implements rx.functions.Func1 {

    private final PostDetailsFragment fragment;

    private PostCreateMapper(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(PostDetailsFragment fragment) {
        return new PostCreateMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        // A Void value can only be null, so fetchPostThread receives no data from the stream, only
        // the fact that a value arrived.
        return fragment.fetchPostThread((Void) o);
    }
}
