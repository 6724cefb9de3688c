/*
 * Rx function holding a FavoritesNotesPagerFragment and a briefcase List captured by create; each
 * emitted Observable is handed, with that same List reference, to the fragment's
 * combineFeatureGroups, whose result is returned unchanged.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class BriefcaseGroupsLoader implements Func1 {
    private final FavoritesNotesPagerFragment fragment;
    private final List briefcases;

    private BriefcaseGroupsLoader(FavoritesNotesPagerFragment fragment, List briefcases) {
        this.fragment = fragment;
        this.briefcases = briefcases;
    }

    public static Func1 create(FavoritesNotesPagerFragment fragment, List briefcases) {
        return new BriefcaseGroupsLoader(fragment, briefcases);
    }

    @Override
    public Object call(Object observable) {
        return this.fragment.combineFeatureGroups(this.briefcases, (Observable)observable);
    }
}
