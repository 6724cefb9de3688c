/*
 * Func1 that holds a SearchableFeatureFragment, a query and a Feature, and tests each
 * SearchableItem by calling fragment.isItemMatching with all three.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import rx.functions.Func1;

final class SearchItemMapper implements Func1<SearchableItem, Boolean> {

    /**
     * The query and feature are fixed at creation, so each new query needs a new instance.
     */
    private final String query;
    private final Feature feature;

    private final SearchableFeatureFragment fragment;

    private SearchItemMapper(SearchableFeatureFragment fragment, String query, Feature feature) {
        this.fragment = fragment;
        this.query = query;
        this.feature = feature;
    }

    public static Func1<SearchableItem, Boolean> create(
            SearchableFeatureFragment fragment, String query, Feature feature
    ) {
        return new SearchItemMapper(fragment, query, feature);
    }

    @Override
    public Boolean call(SearchableItem searchableItem) {
        // Argument order is query, feature, then item, as isItemMatching takes them; the result is
        // one Boolean per item.
        return fragment.isItemMatching(query, feature, searchableItem);
    }
}
