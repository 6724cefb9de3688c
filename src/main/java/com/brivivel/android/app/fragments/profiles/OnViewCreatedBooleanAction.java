/*
 * RxJava Action1 holding one AttendeeProfileFragment that calls its showContent with each emitted
 * Boolean; a non-Boolean value fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

final class OnViewCreatedBooleanAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedBooleanAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedBooleanAction(fragment);
    }

    @Override
    public void call(Object it) {
        fragment.showContent((Boolean) it);
    }
}
