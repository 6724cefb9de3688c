/*
 * Shared stateless Func1 that maps each android.util.Pair through the fragment's static secondOf.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;


import rx.functions.Func1;

final class PairSecondMapper implements Func1 {
    /**
     * A single instance built up front, so getInstance always returns this same object.
     */
    private static final PairSecondMapper instance = new PairSecondMapper();

    @Override
    public Object call(Object pair) {
        return FavoritesNotesByEventFragment.secondOf((Pair) pair);
    }

    private PairSecondMapper() { }

    public static Func1 getInstance() {
        return instance;
    }
}
