/*
 * Unlike the shared static error helpers, this action captures one RatingFragment and calls that
 * instance's logRatingError, so it cannot be a singleton. The Throwable is passed on untouched.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Per-fragment rating error handler that forwards to logRatingError.
 */
final class RatingErrorAction implements Action1<Throwable> {

    private final RatingFragment fragment;

    private RatingErrorAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logRatingError(throwable);
    }

    public static Action1<Throwable> create(RatingFragment fragment) {
        return new RatingErrorAction(fragment);
    }

}
