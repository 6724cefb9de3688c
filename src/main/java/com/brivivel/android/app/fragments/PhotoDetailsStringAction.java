/*
 * Rx action bound to one PhotoDetailsFragment through the static factory; a null item passes the
 * String cast and reaches bindBadgeClick as null, while any other type throws ClassCastException.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

/**
 * Forwards each emitted string to bindBadgeClick.
 */
final class PhotoDetailsStringAction implements Action1 {
    private final PhotoDetailsFragment fragment;

    private PhotoDetailsStringAction(PhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PhotoDetailsFragment fragment) {
        return new PhotoDetailsStringAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.bindBadgeClick((String) p1);
    }
}
