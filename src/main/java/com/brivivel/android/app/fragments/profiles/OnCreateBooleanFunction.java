/*
 * RxJava Func1 bound to one AttendeeProfileFragment; for each Boolean it returns whatever the
 * fragment's loadHubSettingsIfMe produces, so that method's return value sets what the mapped
 * stream carries.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnCreateBooleanFunction implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private OnCreateBooleanFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new OnCreateBooleanFunction(fragment);
    }

    @Override
    public Object call(Object it) {
        return fragment.loadHubSettingsIfMe((Boolean) it);
    }
}
