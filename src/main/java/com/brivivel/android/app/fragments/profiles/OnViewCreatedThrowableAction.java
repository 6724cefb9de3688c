/*
 * RxJava Action1 bound to one AttendeeProfileFragment that routes each received Throwable to the
 * fragment's showUserError; a value of another type fails the cast.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedThrowableAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedThrowableAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedThrowableAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.showUserError((Throwable) it);
    }
}
