/*
 * RxJava Action1 that forwards each Throwable it receives to showLoadError on the
 * AttendeeProfileFragment it was created with, holding that fragment strongly in the meantime.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedFailureAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedFailureAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedFailureAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.showLoadError((Throwable) it);
    }
}
