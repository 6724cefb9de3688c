/*
 * Routes each Throwable it receives as an RxJava action to the captured adapter's
 * onInappropriateFailed.
 */
package com.brivivel.android.app.fragments;

final class ErrorCallback implements rx.functions.Action1 {

    private final PhotoDetailsFragment.PhotoPagerAdapter handler;

    private ErrorCallback(PhotoDetailsFragment.PhotoPagerAdapter handler) {
        this.handler = handler;
    }

    public static rx.functions.Action1 create(
            PhotoDetailsFragment.PhotoPagerAdapter handler) {
        return new ErrorCallback(handler);
    }

    @Override
    public void call(Object o) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        handler.onInappropriateFailed((Throwable) o);
    }
}
