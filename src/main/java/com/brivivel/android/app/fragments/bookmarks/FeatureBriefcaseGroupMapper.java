/*
 * Stateless Rx mapping function shared as a single INSTANCE; each FeatureBriefcaseGroup emission
 * is passed to FavoritesNotesPagerFragment._lambda$static$0 and that result is emitted instead.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.functions.Func1;

final class FeatureBriefcaseGroupMapper implements Func1 {
    private static final FeatureBriefcaseGroupMapper INSTANCE = new FeatureBriefcaseGroupMapper();

    private FeatureBriefcaseGroupMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object group) {
        return FavoritesNotesPagerFragment._lambda$static$0((FeatureBriefcaseGroup)group);
    }
}
