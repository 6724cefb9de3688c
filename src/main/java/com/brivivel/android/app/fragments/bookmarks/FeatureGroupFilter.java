/*
 * Rx function that captures one Observable at creation and, for each FeatureBriefcaseGroup
 * emitted, returns FavoritesFragment._lambda$null$5 applied to that captured Observable and the
 * group.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.functions.Func1;

final class FeatureGroupFilter implements Func1 {
    private final rx.Observable consumer;

    private FeatureGroupFilter(rx.Observable consumer) {
        this.consumer = consumer;
    }

    public static Func1 create(rx.Observable consumer) {
        return new FeatureGroupFilter(consumer);
    }

    @Override
    public Object call(Object group) {
        return FavoritesFragment._lambda$null$5(this.consumer, (FeatureBriefcaseGroup)group);
    }
}
