/*
 * Rx action that forwards each emitted Set to onAttendeesChanged on the fragment captured at
 * creation, letting a subscription reach an instance method of that fragment.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

import java.util.Set;

final class LikesListSetAction implements Action1 {
    private final LikesListFragment fragment;

    private LikesListSetAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LikesListFragment fragment) {
        return new LikesListSetAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onAttendeesChanged((Set) p1);
    }
}
