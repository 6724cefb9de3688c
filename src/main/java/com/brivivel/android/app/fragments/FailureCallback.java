/*
 * Passes each Throwable it is given to the captured adapter's onUnhideFailed.
 */
package com.brivivel.android.app.fragments;

final class FailureCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;

    private FailureCallback(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        this.handler = handler;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler
    ) {
        return new FailureCallback(handler);
    }

    @Override
    public void call(Object o) {
        // The argument must be a Throwable or null; any other type fails the cast with
        // ClassCastException before the adapter is called.
        handler.onUnhideFailed((Throwable) o);
    }
}
