package com.brivivel.android.app.fragments.profiles;

/**
 * Binds the fragment so its handler can receive each emitted rx.Notification value.
 */
final class OnViewCreatedDataAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedDataAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedDataAction(fragment);
    }

    @Override
    public void call(Object it) {
        // A value that is not an rx.Notification fails the cast with ClassCastException.
        fragment.onSwipeLayoutReady((rx.Notification) it);
    }
}
