/*
 * Maps each TimelineDetails it receives to whatever the captured fragment's likeClicks returns for
 * it.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

/**
 * Mapper that converts each TimelineDetails through the fragment's likeClicks.
 */
final class PostDetailsMapper implements rx.functions.Func1 {

    private final PostDetailsFragment fragment;

    private PostDetailsMapper(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(PostDetailsFragment fragment) {
        return new PostDetailsMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        // The fragment's result is returned as is, with no checks, so a null from likeClicks is
        // passed on unchanged.
        return fragment.likeClicks((TimelineDetails) o);
    }
}
