/*
 * Action1 that casts each emitted value to Boolean and reports it to onRetweetUpdated on the
 * TweetDetailsFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetRetweetClickCallback implements rx.functions.Action1 {

    private final TweetDetailsFragment fragment;

    private TweetRetweetClickCallback(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TweetDetailsFragment fragment) {
        return new TweetRetweetClickCallback(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onRetweetUpdated((Boolean) value);
    }
}
