/*
 * Receives every emitted TimelineDetails and hands it to the fragment's bindDetails. The fragment
 * is held in a final field, so it stays reachable for as long as this action is.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import rx.functions.Action1;

final class PostDetailsDetailsAction implements Action1<TimelineDetails> {

    private final PostDetailsFragment fragment;

    private PostDetailsDetailsAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(TimelineDetails details) {
        fragment.bindDetails(details);
    }

    public static Action1<TimelineDetails> create(PostDetailsFragment fragment) {
        return new PostDetailsDetailsAction(fragment);
    }
}
