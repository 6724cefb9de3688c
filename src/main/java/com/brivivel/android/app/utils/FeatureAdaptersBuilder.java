/*
 * Func1 that captures a SearchEngine, a query string, a list, a Func1 factory and a Feature when
 * it is created. For each List of searchable items it receives, it returns what the engine's
 * _lambda$getAdaptersForFeature$26 yields for those captured values plus that list.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

import rx.functions.Func1;

final class FeatureAdaptersBuilder implements Func1 {

    private final SearchEngine engine;
    private final String query;
    /**
     * Raw List that is passed through to the engine as it is. This class never reads or changes
     * it.
     */
    private final List listsWithFeatures;
    private final Func1 adapterFactory;
    private final Feature feature;

    private FeatureAdaptersBuilder(SearchEngine e,
                                   String q,
                                   List l,
                                   Func1 f,
                                   Feature b) {
        engine = e;
        query = q;
        listsWithFeatures = l;
        adapterFactory = f;
        feature = b;
    }

    public static Func1 create(SearchEngine e,
                               String q,
                               List l,
                               Func1 f,
                               Feature b) {
        return new FeatureAdaptersBuilder(e, q, l, f, b);
    }

    @Override
    public Object call(Object searchableItems) {
        return engine._lambda$getAdaptersForFeature$26(query, listsWithFeatures, adapterFactory, feature, (List) searchableItems);
    }
}
