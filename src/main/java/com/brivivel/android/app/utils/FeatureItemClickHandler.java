/*
 * Item-click listener for AbstractCustomViewAdapter that keeps a SearchEngine and a Feature. Each
 * clicked item arrives as a plain Object and is passed, after the feature, to the engine's
 * _lambda$null$25.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.model.features.base.Feature;

final class FeatureItemClickHandler implements AbstractCustomViewAdapter.OnItemClickListener {

    private final SearchEngine engine;
    private final Feature feature;

    private FeatureItemClickHandler(SearchEngine e, Feature b) {
        engine = e;
        feature = b;
    }

    public static AbstractCustomViewAdapter.OnItemClickListener create(SearchEngine e, Feature b) {
        return new FeatureItemClickHandler(e, b);
    }

    @Override
    public void onItemClick(Object searchableItem) {
        engine._lambda$null$25(feature, searchableItem);
    }
}
