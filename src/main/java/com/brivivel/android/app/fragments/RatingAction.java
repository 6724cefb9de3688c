/*
 * Forwards every emitted Rating to the RatingFragment's showRatingSummary. Create builds one
 * instance per fragment and returns it as the Action1 interface.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.Rating;

import rx.functions.Action1;

final class RatingAction implements Action1<Rating> {

    private final RatingFragment fragment;

    private RatingAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Rating rating) {
        fragment.showRatingSummary(rating);
    }

    public static Action1<Rating> create(RatingFragment fragment) {
        return new RatingAction(fragment);
    }
}
