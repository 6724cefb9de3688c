/*
 * Action1 that casts each emitted value to Boolean and reports it to onStarUpdated on the
 * TweetDetailsFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetStarClickCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetStarClickCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetStarClickCallback(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onStarUpdated((Boolean) value);
    }
}
