/*
 * Rx action bound to one MentionsFragment; each emitted value is cast to android.util.Pair before
 * the call, so an item of any other type fails with ClassCastException.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import rx.functions.Action1;

/**
 * Delivers the combined list and settings pair to onAttendeesFiltered.
 */
final class MentionsPairAction implements Action1 {
    private final MentionsFragment fragment;

    private MentionsPairAction(MentionsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MentionsFragment fragment) {
        return new MentionsPairAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.onAttendeesFiltered((Pair) p1);
    }
}
