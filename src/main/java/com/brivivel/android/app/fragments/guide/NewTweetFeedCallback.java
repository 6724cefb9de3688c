/*
 * Action1 that casts each emission to com.androidsocialnetworks.lib.d_2 and passes it to
 * loginIfNeeded on the NewTweetFragment held since construction.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetFeedCallback implements rx.functions.Action1 {

    private final NewTweetFragment fragment;

    private NewTweetFeedCallback(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetFeedCallback(fragment);
    }

    @Override
    public void call(Object network) {
        fragment.loginIfNeeded((com.androidsocialnetworks.lib.d_2) network);
    }
}
