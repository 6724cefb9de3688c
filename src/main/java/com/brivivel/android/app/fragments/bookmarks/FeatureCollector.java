/*
 * Stateless two-argument Rx function kept as one shared INSTANCE; it takes a Feature and an
 * Observable and returns what FavoritesFragment._lambda$getFeatures$13 makes of the two.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import rx.Observable;

final class FeatureCollector implements rx.functions.Func2 {
    private static final FeatureCollector INSTANCE = new FeatureCollector();

    private FeatureCollector() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feature, Object observable) {
        return FavoritesFragment._lambda$getFeatures$13((Feature)feature, (Observable)observable);
    }
}
