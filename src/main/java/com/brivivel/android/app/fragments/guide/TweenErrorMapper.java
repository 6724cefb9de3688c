/*
 * Stateless error mapper that casts the received object to Throwable and returns whatever
 * TwitterQueryFragment.errorToFalse produces from it.
 */
package com.brivivel.android.app.fragments.guide;

final class TweenErrorMapper implements rx.functions.Func1 {
    private static final TweenErrorMapper INSTANCE = new TweenErrorMapper();

    private TweenErrorMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TwitterQueryFragment.errorToFalse((Throwable) o);
    }
}
