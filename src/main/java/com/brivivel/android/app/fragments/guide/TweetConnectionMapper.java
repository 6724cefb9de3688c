/*
 * Func1 that maps each Boolean through isTwitterConnected on the captured TweetDetailsFragment and
 * returns that method's result unchanged to the next stage.
 */
package com.brivivel.android.app.fragments.guide;

final class TweetConnectionMapper implements rx.functions.Func1 {

    private final TweetDetailsFragment fragment;

    private TweetConnectionMapper(TweetDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(TweetDetailsFragment fragment) {
        return new TweetConnectionMapper(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.isTwitterConnected((Boolean) value);
    }
}
