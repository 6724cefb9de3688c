package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Shared error handler that only logs the failure through onBadgeError.
 */
final class PhotoDetailsErrorAction implements Action1 {
    private static final PhotoDetailsErrorAction INSTANCE = new PhotoDetailsErrorAction();

    private PhotoDetailsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        PhotoDetailsFragment.onBadgeError((Throwable) p1);
    }
}
