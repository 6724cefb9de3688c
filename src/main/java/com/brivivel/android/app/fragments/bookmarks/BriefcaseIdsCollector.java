/*
 * Rx mapping function bound to one FavoritesNotesPagerFragment that forwards each emitted List to
 * the fragment's _lambda$getBriefcaseIds$7 and returns its result as the new emission.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

import rx.functions.Func1;

final class BriefcaseIdsCollector implements Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private BriefcaseIdsCollector(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesPagerFragment fragment) {
        return new BriefcaseIdsCollector(fragment);
    }

    @Override
    public Object call(Object briefcases) {
        return this.fragment._lambda$getBriefcaseIds$7((List)briefcases);
    }
}
