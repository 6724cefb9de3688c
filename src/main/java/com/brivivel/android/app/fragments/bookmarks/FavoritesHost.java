package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.Observable;

/**
 * Provides the feature briefcase group used to filter the favorites.
 */
public interface FavoritesHost {

    /**
     * Emits which feature to show; the id "all" selects every feature.
     */
    Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup();

}
