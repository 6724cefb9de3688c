package com.brivivel.android.app.fragments.schedule;


/**
 * Adapter that forwards each emitted value to the fragment's view-created handler, so it can be
 * passed where an rx.functions.Action1 callback is expected.
 */
final class SessionPollsViewCreated implements rx.functions.Action1 {
    private final SessionPollsFragment fragment;

    private SessionPollsViewCreated(SessionPollsFragment sessionPollsFragment) {
        this.fragment = sessionPollsFragment;
    }

    public static rx.functions.Action1 forFragment(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsViewCreated(sessionPollsFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes every emitted value is an rx.Notification; any other type throws
        // ClassCastException here.
        this.fragment.onPollsNotification((rx.Notification) obj);
    }
}
