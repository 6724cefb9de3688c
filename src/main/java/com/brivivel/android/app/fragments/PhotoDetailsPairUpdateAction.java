/*
 * Holds one PhotoDetailsFragment and, for each emitted item, casts it to android.util.Pair and
 * calls animateBadge; the cast means an item of another type throws ClassCastException instead of
 * reaching the fragment.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import rx.functions.Action1;

/**
 * Delivers each emitted pair to animateBadge on the captured fragment.
 */
final class PhotoDetailsPairUpdateAction implements Action1 {
    private final PhotoDetailsFragment fragment;

    private PhotoDetailsPairUpdateAction(PhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PhotoDetailsFragment fragment) {
        return new PhotoDetailsPairUpdateAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.animateBadge((Pair) p1);
    }
}
