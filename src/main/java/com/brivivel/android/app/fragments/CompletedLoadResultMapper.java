/*
 * Maps each emitted GroupedObservable to the value of the fragment's static bookmarkIds for it.
 */
package com.brivivel.android.app.fragments;


import rx.functions.Func1;

/**
 * Stateless mapper over rx.observables.GroupedObservable results, kept as one shared instance.
 */
final class CompletedLoadResultMapper implements Func1 {
    private static final CompletedLoadResultMapper instance = new CompletedLoadResultMapper();

    @Override
    public Object call(Object pairResult) {
        // Any emission that is not a GroupedObservable throws ClassCastException at this cast.
        return FavoritesNotesByEventFragment.bookmarkIds((rx.observables.GroupedObservable) pairResult);
    }

    private CompletedLoadResultMapper() { }

    /**
     * Returns the same object on each call, so results of getInstance compare equal by identity.
     */
    public static Func1 getInstance() {
        return instance;
    }
}
