package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

/**
 * Combines details captured at creation with each emitted Void value.
 */
final class PostDetailsVoidMapper implements Func1<Void, Boolean> {

    private final TimelineDetails details;

    private PostDetailsVoidMapper(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public Boolean call(Void v) {
        // The Void argument is passed to isLiked unchanged. Its result is what goes
        // downstream.
        return PostDetailsFragment.isLiked(details, v);
    }

    public static Func1<Void, Boolean> create(TimelineDetails details) {
        return new PostDetailsVoidMapper(details);
    }
}
