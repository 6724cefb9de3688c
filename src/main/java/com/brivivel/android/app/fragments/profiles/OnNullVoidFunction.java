/*
 * RxJava Func1 bound to one AttendeeProfileFragment; each Void emission, necessarily null, is
 * passed to fetchAttendee, and that method's return value becomes the mapped item.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnNullVoidFunction implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnNullVoidFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnNullVoidFunction(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.fetchAttendee((Void) it);
    }
}
