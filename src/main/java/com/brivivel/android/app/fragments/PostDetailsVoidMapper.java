package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func1;

/**
 * Combines details captured at creation with each emitted Void value.
 */
final class PostDetailsVoidMapper implements Func1<Void, TimelineDetails> {

    private final TimelineDetails details;

    private PostDetailsVoidMapper(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public TimelineDetails call(Void v) {
        // The Void argument is passed to combineDetails unchanged. Its result is what goes
        // downstream.
        return PostDetailsFragment.combineDetails(details, v);
    }

    public static Func1<Void, TimelineDetails> create(TimelineDetails details) {
        return new PostDetailsVoidMapper(details);
    }
}
