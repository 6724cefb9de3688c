package com.brivivel.android.app.fragments.guide;

/**
 * Fails the send when the Twitter account is not connected; stateless, so one instance is shared.
 */
final class NewTweetConnectedCheck implements rx.functions.Func1 {

    private static final NewTweetConnectedCheck INSTANCE = new NewTweetConnectedCheck();

    private NewTweetConnectedCheck() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object connected) {
        return NewTweetFragment.checkConnected((Boolean) connected);
    }
}
