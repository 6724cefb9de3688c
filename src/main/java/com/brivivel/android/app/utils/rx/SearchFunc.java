/*
 * A singleton Func2 with no state: it takes a query string and an Observable of SearchableItem
 * lists, and returns the Observable that RxUtils._lambda$search$16 builds from the two.
 */
package com.brivivel.android.app.utils.rx;

import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

final class SearchFunc implements Func2<String, Observable<List<SearchableItem>>, Observable<List<SearchableItem>>> {
    private static final SearchFunc instance = new SearchFunc();

    private SearchFunc() { }

    /**
     * Returns the shared instance, typed with the full generic signature so callers need no cast.
     */
    public static Func2<String, Observable<List<SearchableItem>>, Observable<List<SearchableItem>>> getInstance() {
        return instance;
    }

    @Override
    public Observable<List<SearchableItem>> call(String query, Observable<List<SearchableItem>> source) {
        return RxUtils._lambda$search$16(query, source);
    }
}
