/*
 * Error action that hands each Throwable it receives to the captured adapter's onHideFailed.
 */
package com.brivivel.android.app.fragments;

final class ThrowableCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;

    private ThrowableCallback(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        this.handler = handler;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler
    ) {
        return new ThrowableCallback(handler);
    }

    @Override
    public void call(Object o) {
        // Anything other than a Throwable or null fails this cast before onHideFailed runs.
        handler.onHideFailed((Throwable) o);
    }
}
