/*
 * Singleton error action with no fields that sends each Throwable to the static
 * PostDetailsFragment.onBadgeError, without involving any fragment instance.
 */
package com.brivivel.android.app.fragments;

final class PostViewErrorCallback implements rx.functions.Action1 {

    private static final PostViewErrorCallback INSTANCE = new PostViewErrorCallback();

    private PostViewErrorCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PostDetailsFragment.onBadgeError((Throwable) o);
    }
}
