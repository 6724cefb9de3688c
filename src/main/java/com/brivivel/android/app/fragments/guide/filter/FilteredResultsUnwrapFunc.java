/*
 * A stateless singleton Func1 that turns an Observable into one that emits a single List of all
 * its items once the source completes; an endless source never emits.
 */
package com.brivivel.android.app.fragments.guide.filter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class FilteredResultsUnwrapFunc  implements Func1 {

    private static final FilteredResultsUnwrapFunc INSTANCE = new FilteredResultsUnwrapFunc();

    private FilteredResultsUnwrapFunc() {}

    /**
     * The raw instance is returned under a generic type through an unchecked conversion, so any T
     * gets the same object.
     */
    public static <T> Func1<Observable<T>, Observable<List<T>>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object _obs) {
        return ((Observable)_obs).toList();
    }
}
