/*
 * RxJava Action1 error handler that sends each received Throwable to onFabError on the
 * AttendeeProfileFragment captured at creation; values of other types throw ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedErrorAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedErrorAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedErrorAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.onFabError((Throwable) it);
    }
}
