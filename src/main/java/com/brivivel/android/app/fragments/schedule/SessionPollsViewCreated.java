package com.brivivel.android.app.fragments.schedule;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Adapter that forwards each emitted value to the fragment's view-created handler, so it can be
 * passed where an rx.c.b_2 callback is expected.
 */
final class SessionPollsViewCreated implements rx.c.b_2 {
    private final SessionPollsFragment fragment;

    private SessionPollsViewCreated(SessionPollsFragment sessionPollsFragment) {
        this.fragment = sessionPollsFragment;
    }

    public static rx.c.b_2 forFragment(SessionPollsFragment sessionPollsFragment) {
        return new SessionPollsViewCreated(sessionPollsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast assumes every emitted value is an rx.a_2; any other type throws
        // ClassCastException here.
        this.fragment._lambda$onViewCreated$6((rx.a_2) obj);
    }
}
