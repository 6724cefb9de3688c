/*
 * Func1 that casts each emission to twitter4j Twitter and returns the result of storeTwitter on
 * the captured TweetDetailsFragment as the value for the next stage.
 */
package com.brivivel.android.app.fragments.guide;

import twitter4j.Twitter;

final class TweetTwitterCallback implements rx.functions.Func1 {

    private final TweetDetailsFragment fragment;

    private TweetTwitterCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(TweetDetailsFragment fragment) {
        return new TweetTwitterCallback(fragment);
    }

    @Override
    public Object call(Object twitter) {
        return fragment.storeTwitter((Twitter) twitter);
    }
}
