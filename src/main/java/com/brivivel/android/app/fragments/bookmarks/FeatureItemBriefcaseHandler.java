/*
 * Rx mapping function bound to one FavoritesNotesPagerFragment; it casts each emission to
 * FeatureItemBriefcase and returns the fragment's _lambda$null$6 result for it, so an emission of
 * another type fails with ClassCastException.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import rx.functions.Func1;

final class FeatureItemBriefcaseHandler implements Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private FeatureItemBriefcaseHandler(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesPagerFragment fragment) {
        return new FeatureItemBriefcaseHandler(fragment);
    }

    @Override
    public Object call(Object briefcase) {
        return this.fragment._lambda$null$6((FeatureItemBriefcase)briefcase);
    }
}
