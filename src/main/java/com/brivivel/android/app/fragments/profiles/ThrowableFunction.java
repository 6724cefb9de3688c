/*
 * Stateless RxJava Func1 shared as one instance; it casts each value to Throwable and returns
 * AttendeeProfileFragment.ignoreError for it.
 */
package com.brivivel.android.app.fragments.profiles;

final class ThrowableFunction implements rx.functions.Func1 {

    private static final ThrowableFunction INSTANCE = new ThrowableFunction();

    private ThrowableFunction() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.ignoreError((Throwable) it);
    }
}
