/*
 * Func1 that captures a SearchEngine, a query and a Feature. It turns each SearchableItem it
 * receives into whatever the engine's _lambda$getAdaptersForFeature$24 returns for the query, the
 * feature and the item.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import rx.functions.Func1;

final class SearchableItemAdapterFunc implements Func1 {

    private final SearchEngine engine;
    private final String query;
    private final Feature feature;

    private SearchableItemAdapterFunc(SearchEngine e, String q, Feature f) {
        engine = e;
        query = q;
        feature = f;
    }

    public static Func1 create(SearchEngine e, String q, Feature f) {
        return new SearchableItemAdapterFunc(e, q, f);
    }

    @Override
    public Object call(Object searchableItem) {
        // The query and feature are fixed when the object is created, so every item goes to the
        // engine with the same query and feature.
        return engine._lambda$getAdaptersForFeature$24(query, feature, (SearchableItem) searchableItem);
    }
}
