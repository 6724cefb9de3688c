/*
 * Rx mapper that turns a Throwable into whatever mapError on the captured fragment returns,
 * fitting error-recovery operators that take a function of a Throwable.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

final class MentionsErrorMapper implements Func1 {
    private final MentionsFragment fragment;

    private MentionsErrorMapper(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(MentionsFragment fragment) {
        return new MentionsErrorMapper(fragment);
    }

    @Override
    public Object call(Object p1) {
        return fragment.mapError((Throwable) p1);
    }
}
