/*
 * RxJava Func1 that maps each Boolean through returnUpdates on the captured
 * AttendeeProfileFragment and emits whatever that method returns; the fragment reference is fixed
 * at creation.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedBooleanMapper implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedBooleanMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedBooleanMapper(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.returnUpdates((Boolean) it);
    }
}
