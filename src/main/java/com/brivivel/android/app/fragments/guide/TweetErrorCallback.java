/*
 * Error Action1 that casts the received error to Throwable and hands it to showTweetError on the
 * captured TweetDetailsFragment.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetErrorCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetErrorCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.showTweetError((Throwable) error);
    }
}
