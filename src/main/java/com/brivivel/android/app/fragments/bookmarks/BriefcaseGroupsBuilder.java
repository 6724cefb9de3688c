/*
 * Rx mapping function tied to one FavoritesNotesPagerFragment: each emitted List goes to that
 * fragment's buildFeatureBriefcaseGroups, and its return value becomes the mapped emission.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

import rx.functions.Func1;

final class BriefcaseGroupsBuilder implements Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private BriefcaseGroupsBuilder(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesPagerFragment fragment) {
        return new BriefcaseGroupsBuilder(fragment);
    }

    @Override
    public Object call(Object briefcases) {
        return this.fragment.buildFeatureBriefcaseGroups((List)briefcases);
    }
}
