/*
 * RxJava Func1 that takes each Void signal, which can only be null, and returns the captured
 * fragment's refreshAll result for it.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnCreateVoidMapper implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnCreateVoidMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnCreateVoidMapper(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.refreshAll((Void) it);
    }
}
