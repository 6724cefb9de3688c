/*
 * Func0 that calls toggleRetweet on the captured fragment each time it is invoked, so the work
 * runs at call time, not at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetRetweetSupplier implements rx.functions.Func0 {

    private final TweetDetailsFragment fragment;

    private TweetRetweetSupplier(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 create(TweetDetailsFragment fragment) {
        return new TweetRetweetSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.toggleRetweet();
    }
}
