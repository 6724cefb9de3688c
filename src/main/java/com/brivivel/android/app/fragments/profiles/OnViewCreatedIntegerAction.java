/*
 * RxJava Action1 that passes each emitted Integer to setToolbarColor on the captured
 * AttendeeProfileFragment; the value is cast, not converted, so other numeric types such as Long
 * fail.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedIntegerAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedIntegerAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedIntegerAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.setToolbarColor((Integer) it);
    }
}
