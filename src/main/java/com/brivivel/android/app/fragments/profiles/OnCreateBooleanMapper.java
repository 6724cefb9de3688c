/*
 * RxJava Func1 that maps each Boolean through loadUpdatesForMe on the AttendeeProfileFragment
 * captured at creation and returns that method's result unchanged.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnCreateBooleanMapper implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnCreateBooleanMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnCreateBooleanMapper(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.loadUpdatesForMe((Boolean) it);
    }
}
