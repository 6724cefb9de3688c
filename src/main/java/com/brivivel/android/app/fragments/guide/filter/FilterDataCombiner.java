/*
 * Adapts the fragment's searchWithFilter into an RxJava Func2. The first argument is cast to
 * Observable and the second to FilterData, and the fragment's result is returned unchanged.
 */
package com.brivivel.android.app.fragments.guide.filter;

import rx.Observable;
import rx.functions.Func2;

final class FilterDataCombiner implements Func2 {
    private final BaseFilteredListFragment $fragment;

    private FilterDataCombiner(BaseFilteredListFragment $fragment) {
        this.$fragment = $fragment;
    }

    public static Func2 create(BaseFilteredListFragment $fragment) {
        return new FilterDataCombiner($fragment);
    }

    @Override
    public Object call(Object _items, Object _filterData) {
        // Arguments of any other type fail here with ClassCastException.
        return this.$fragment.searchWithFilter((Observable) _items, (FilterData)_filterData);
    }
}
