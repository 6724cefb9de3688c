/*
 * Bridges an RxJava Action1 to NewTweetFragment by casting each emitted value to Boolean and
 * reporting it through onTweetSent.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetBooleanCallback implements rx.functions.Action1 {

    private final NewTweetFragment fragment;

    private NewTweetBooleanCallback(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetBooleanCallback(fragment);
    }

    @Override
    public void call(Object value) {
        // A non-Boolean emission fails this cast with ClassCastException before the fragment is
        // reached.
        fragment.onTweetSent((Boolean) value);
    }
}
