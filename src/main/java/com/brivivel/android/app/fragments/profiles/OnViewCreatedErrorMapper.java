/*
 * Stateless RxJava Func1 used for error mapping: it casts the incoming value to Throwable and
 * returns AttendeeProfileFragment.returnFalse for it.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedErrorMapper implements rx.functions.Func1 {

    private static final OnViewCreatedErrorMapper INSTANCE = new OnViewCreatedErrorMapper();

    private OnViewCreatedErrorMapper() { }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object it) {
        return AttendeeProfileFragment.returnFalse((Throwable) it);
    }
}
