/*
 * Error Action1 that casts the received error to Throwable and passes it to onStarError on the
 * TweetDetailsFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetStarErrorCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetStarErrorCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetStarErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.onStarError((Throwable) error);
    }
}
