/*
 * Action0 that takes no value; each invocation calls resetLoadingMore on the TwitterQueryFragment
 * captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class TwitterQuerySearchAction implements rx.functions.Action0 {

    private final TwitterQueryFragment fragment;

    private TwitterQuerySearchAction(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(TwitterQueryFragment fragment) {
        return new TwitterQuerySearchAction(fragment);
    }

    @Override
    public void call() {
        fragment.resetLoadingMore();
    }
}
