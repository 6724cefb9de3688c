/*
 * Func1 that turns each emitted Void into the result of the fragment's syncBriefcases.
 */
package com.brivivel.android.app.fragments;


import rx.functions.Func1;

final class VoidResultFunc implements Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private VoidResultFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesByEventFragment fragment) {
        return new VoidResultFunc(fragment);
    }

    @Override
    public Object call(Object aVoid) {
        // A Void reference can only be null, so any non-null emission throws ClassCastException
        // here.
        return fragment.syncBriefcases((Void) aVoid);
    }
}
