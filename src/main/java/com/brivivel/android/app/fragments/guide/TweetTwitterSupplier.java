/*
 * Func0 that captures both a TweetDetailsFragment and a twitter4j Twitter when created. On each
 * call it returns fragment.fetchStatus(twitter), so the fetch waits until the supplier is invoked.
 */
package com.brivivel.android.app.fragments.guide;

import twitter4j.Twitter;

final class TweetTwitterSupplier implements rx.functions.Func0 {

    private final TweetDetailsFragment fragment;
    private final Twitter twitter;

    private TweetTwitterSupplier(TweetDetailsFragment fragment, Twitter twitter) {
        this.fragment = fragment;
        this.twitter = twitter;
    }

    public static rx.functions.Func0 create(TweetDetailsFragment fragment, Twitter twitter) {
        return new TweetTwitterSupplier(fragment, twitter);
    }

    @Override
    public Object call() {
        return fragment.fetchStatus(twitter);
    }
}
