package com.brivivel.android.app.fragments.profiles;

/**
 * Delivers each rx.Notification result to the fragment while holding it strongly.
 */
final class OnViewCreatedResultAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private OnViewCreatedResultAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new OnViewCreatedResultAction(fragment);
    }

    @Override
    public void call(Object it) {
        // Non-rx.Notification input fails the cast with ClassCastException.
        fragment.stopSwipeRefresh((rx.Notification) it);
    }
}
