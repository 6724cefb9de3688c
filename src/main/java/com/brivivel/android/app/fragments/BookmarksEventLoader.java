/*
 * Func1 that pairs each emitted AppStageConfig with a stored HoustonProvider and returns whatever
 * the fragment's static configOrPull gives for the two.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.HoustonProvider;


import rx.functions.Func1;

final class BookmarksEventLoader implements Func1 {
    /**
     * Kept for the life of this function and passed to configOrPull on every call, including calls
     * where the emitted config is null.
     */
    private final HoustonProvider houstonProvider;

    private BookmarksEventLoader(HoustonProvider houstonProvider) {
        this.houstonProvider = houstonProvider;
    }

    public static Func1 create(HoustonProvider houstonProvider) {
        return new BookmarksEventLoader(houstonProvider);
    }

    @Override
    public Object call(Object appStageConfig) {
        return FavoritesNotesByEventFragment.configOrPull(houstonProvider, (AppStageConfig) appStageConfig);
    }
}
