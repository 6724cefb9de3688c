/*
 * Rx action bound to one PhotoDetailsFragment; each emitted item is cast to android.util.Pair
 * first, so an item of another type fails with ClassCastException before bindBadge runs.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import rx.functions.Action1;

/**
 * Delivers the attendee and settings pair to bindBadge.
 */
final class PhotoDetailsPairAction implements Action1 {
    private final PhotoDetailsFragment fragment;

    private PhotoDetailsPairAction(PhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PhotoDetailsFragment fragment) {
        return new PhotoDetailsPairAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.bindBadge((Pair) p1);
    }
}
