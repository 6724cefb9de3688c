/*
 * A predicate over SearchableItem, bound to one query string: each item and the query go to
 * RxUtils._lambda$null$15, whose Boolean is the result.
 */
package com.brivivel.android.app.utils.rx;

import com.brivivel.android.app.model.features.items.SearchableItem;

import rx.functions.Func1;

final class SearchableItemFilterFunc implements Func1<SearchableItem, Boolean> {
    private final String query;

    private SearchableItemFilterFunc(String query) {
        this.query = query;
    }

    /**
     * Each query needs its own instance, because the query is fixed at construction.
     */
    public static Func1<SearchableItem, Boolean> create(final String query) {
        return new SearchableItemFilterFunc(query);
    }

    @Override
    public Boolean call(SearchableItem item) {
        return RxUtils._lambda$null$15(query, item);
    }
}
