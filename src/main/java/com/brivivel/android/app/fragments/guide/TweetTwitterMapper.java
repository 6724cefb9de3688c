/*
 * Func1 that maps a twitter4j Twitter to fetchStatusAsync's result on the captured fragment;
 * unlike TweetTwitterSupplier, it receives the Twitter as stream input rather than at creation.
 */
package com.brivivel.android.app.fragments.guide;

import twitter4j.Twitter;

final class TweetTwitterMapper implements rx.functions.Func1 {

    private final TweetDetailsFragment fragment;

    private TweetTwitterMapper(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(TweetDetailsFragment fragment) {
        return new TweetTwitterMapper(fragment);
    }

    @Override
    public Object call(Object twitter) {
        return fragment.fetchStatusAsync((Twitter) twitter);
    }
}
