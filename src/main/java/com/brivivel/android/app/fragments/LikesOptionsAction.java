/*
 * Action1 that passes each emitted Attendee to the likes fragment's
 * _lambda$onOptionsItemSelected$19.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;


import rx.functions.Action1;

final class LikesOptionsAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesOptionsAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesOptionsAction(fragment);
    }

    @Override
    public void call(Object attendee) {
        // Each emission causes exactly one call, and the action passes nothing back into the
        // stream.
        fragment._lambda$onOptionsItemSelected$19((Attendee) attendee);
    }
}
