/*
 * Maps each Boolean in an RxJava chain to whatever NewTweetFragment.sendTweetFromInput returns, so
 * the fragment decides what the next stage receives.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetBooleanFunction implements rx.functions.Func1 {

    private final NewTweetFragment fragment;

    private NewTweetBooleanFunction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NewTweetFragment fragment) {
        return new NewTweetBooleanFunction(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.sendTweetFromInput((Boolean) value);
    }
}
