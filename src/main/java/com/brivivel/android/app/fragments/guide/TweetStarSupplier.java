/*
 * Func0 that calls toggleFavorite on the captured fragment each time it is invoked, so the work
 * runs at call time, not at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetStarSupplier implements rx.functions.Func0 {

    private final TweetDetailsFragment fragment;

    private TweetStarSupplier(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 create(TweetDetailsFragment fragment) {
        return new TweetStarSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.toggleFavorite();
    }
}
