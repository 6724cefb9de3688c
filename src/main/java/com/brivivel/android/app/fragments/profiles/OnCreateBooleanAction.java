/*
 * RxJava Action1 that keeps a strong reference to one AttendeeProfileFragment and hands each
 * emitted Boolean to its updateContactScan method; a null emission passes the cast unchanged.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnCreateBooleanAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnCreateBooleanAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnCreateBooleanAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.updateContactScan((Boolean) it);
    }
}
