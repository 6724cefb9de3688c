package com.brivivel.android.app.fragments;

/**
 * Error callback for the unhide request; it forwards the failure to the adapter.
 */
final class FailureCallback implements rx.c.b_2 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;

    private FailureCallback(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        this.handler = handler;
    }

    public static rx.c.b_2 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler
    ) {
        return new FailureCallback(handler);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Throwable.
        handler.onUnhideFailed((Throwable) o);
    }
}
