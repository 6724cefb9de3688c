/*
 * Action1 that casts each emitted value to Long and forwards it to focusMessageInput on the
 * captured NewTweetFragment; a non-Long emission throws ClassCastException.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetLongCallback implements rx.functions.Action1 {

    private final NewTweetFragment fragment;

    private NewTweetLongCallback(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetLongCallback(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.focusMessageInput((Long) value);
    }
}
