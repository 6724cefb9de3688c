/*
 * Action1 that casts each emission to a raw android.util.Pair and passes it to showTweet; the
 * pair's element types are not checked by this cast.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetPairCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetPairCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetPairCallback(fragment);
    }

    @Override
    public void call(Object pair) {
        fragment.showTweet((android.util.Pair) pair);
    }
}
