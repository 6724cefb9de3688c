/*
 * Func0 that reads getFeatureTitle from the captured TweetDetailsFragment on each call rather than
 * once at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetTitleSupplier implements rx.functions.Func0 {

    private final TweetDetailsFragment fragment;

    private TweetTitleSupplier(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 create(TweetDetailsFragment fragment) {
        return new TweetTitleSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.getFeatureTitle();
    }
}
