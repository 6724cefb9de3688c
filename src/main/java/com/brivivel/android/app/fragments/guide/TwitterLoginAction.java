/*
 * Completion callback that takes no value and calls the captured fragment's onLoginFinished each
 * time it is invoked.
 */
package com.brivivel.android.app.fragments.guide;

final class TwitterLoginAction implements rx.functions.Action0 {
    private final TwitterQueryFragment fragment;

    private TwitterLoginAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new action bound to the given fragment.
     */
    public static rx.functions.Action0 of(TwitterQueryFragment fragment) {
        return new TwitterLoginAction(fragment);
    }

    @Override
    public void call() {
        fragment.onLoginFinished();
    }
}
