/*
 * Action1 that casts each emission to Void, so only null gets through the cast, and passes it to
 * hideEmptyText on the captured TwitterQueryFragment.
 */
package com.brivivel.android.app.fragments.guide;

final class TwitterQueryViewCreatedCallback implements rx.functions.Action1 {

    private final TwitterQueryFragment fragment;

    private TwitterQueryViewCreatedCallback(TwitterQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TwitterQueryFragment fragment) {
        return new TwitterQueryViewCreatedCallback(fragment);
    }

    @Override
    public void call(Object ignored) {
        fragment.hideEmptyText((Void) ignored);
    }
}
