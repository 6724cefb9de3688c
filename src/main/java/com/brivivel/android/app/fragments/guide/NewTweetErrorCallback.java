/*
 * Error handler for an RxJava subscription that casts the received error to Throwable and passes
 * it to onSendError on the captured NewTweetFragment.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetErrorCallback implements rx.functions.Action1 {

    private final NewTweetFragment fragment;

    private NewTweetErrorCallback(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.onSendError((Throwable) error);
    }
}
