/*
 * Shared stateless Func1 that takes a value out of each android.util.Pair through the fragment's
 * static firstOf.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;


import rx.functions.Func1;

final class PairFirstMapper implements Func1 {
    private static final PairFirstMapper instance = new PairFirstMapper();

    @Override
    public Object call(Object pair) {
        // An emission that is not a Pair throws ClassCastException at this cast.
        return FavoritesNotesByEventFragment.firstOf((Pair) pair);
    }

    private PairFirstMapper() { }

    public static Func1 getInstance() {
        return instance;
    }
}
