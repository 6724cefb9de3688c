/*
 * Func1 that casts each value to Boolean and returns TweetDetailsFragment.resolveTwitter's result
 * for it, so the fragment chooses what the next stage receives.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetDetailsBooleanMapper implements rx.functions.Func1 {

    private final TweetDetailsFragment fragment;

    private TweetDetailsBooleanMapper(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(TweetDetailsFragment fragment) {
        return new TweetDetailsBooleanMapper(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.resolveTwitter((Boolean) value);
    }
}
