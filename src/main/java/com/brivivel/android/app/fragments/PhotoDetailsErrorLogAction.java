/*
 * A single static instance is reused by every caller, since the action keeps no state and calls a
 * static method of PhotoDetailsFragment with the Throwable it receives.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Shared handler that logs update failures through onPhotoFetchFailed.
 */
final class PhotoDetailsErrorLogAction implements Action1 {
    private static final PhotoDetailsErrorLogAction INSTANCE = new PhotoDetailsErrorLogAction();

    private PhotoDetailsErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        PhotoDetailsFragment.onPhotoFetchFailed((Throwable) p1);
    }
}
