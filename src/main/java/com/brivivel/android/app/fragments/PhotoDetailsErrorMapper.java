/*
 * Rx mapper bound to one PhotoDetailsFragment that turns a Throwable into the result of
 * fallbackAttendees, matching the Func1 shape that error-recovery operators expect.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

final class PhotoDetailsErrorMapper implements Func1 {
    private final PhotoDetailsFragment fragment;

    private PhotoDetailsErrorMapper(PhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(PhotoDetailsFragment fragment) {
        return new PhotoDetailsErrorMapper(fragment);
    }

    @Override
    public Object call(Object p1) {
        return fragment.fallbackAttendees((Throwable) p1);
    }
}
