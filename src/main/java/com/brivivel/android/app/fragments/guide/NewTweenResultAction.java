/*
 * Action that casts each emitted value to Boolean and passes it to the captured fragment's
 * onNewTweetChecked.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweenResultAction implements rx.functions.Action1 {
    private final TwitterQueryFragment fragment;

    private NewTweenResultAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TwitterQueryFragment fragment) {
        return new NewTweenResultAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails the cast with ClassCastException.
        fragment.onNewTweetChecked((Boolean) o);
    }
}
