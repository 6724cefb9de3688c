/*
 * RxJava Func1 that takes each Void signal, always null, and returns the result of
 * updateMyAttendee on the AttendeeProfileFragment captured at creation.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedVoidMapper implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedVoidMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedVoidMapper(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.updateMyAttendee((Void) it);
    }
}
