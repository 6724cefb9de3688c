/*
 * Defers PostDetailsFragment.hasReplies on a TimelineDetails captured by create, so the answer is
 * worked out each time call runs rather than at creation.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Func0;

final class PostDetailsCallable implements Func0<Boolean> {

    private final TimelineDetails details;

    private PostDetailsCallable(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public Boolean call() {
        return PostDetailsFragment.hasReplies(details);
    }

    public static Func0<Boolean> create(TimelineDetails details) {
        return new PostDetailsCallable(details);
    }
}
