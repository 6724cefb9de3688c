/*
 * Stateless Func1 that maps a Boolean through the static NewTweetFragment.checkConnected; it holds
 * no fields, so one shared instance serves every caller.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetBooleanMapper implements rx.functions.Func1 {

    private static final NewTweetBooleanMapper INSTANCE = new NewTweetBooleanMapper();

    private NewTweetBooleanMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return NewTweetFragment.checkConnected((Boolean) value);
    }
}
