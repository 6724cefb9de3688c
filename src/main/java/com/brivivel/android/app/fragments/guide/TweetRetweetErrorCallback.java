/*
 * Error Action1 that casts the received error to Throwable and passes it to onRetweetError on the
 * TweetDetailsFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetRetweetErrorCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetRetweetErrorCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetRetweetErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.onRetweetError((Throwable) error);
    }
}
