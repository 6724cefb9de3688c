/*
 * Shared stateless Func1 that evaluates the fragment's static isVisibleBriefcase on each
 * FeatureItemBriefcase.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;


import rx.functions.Func1;

final class FeatureItemBriefcaseFilter implements Func1 {
    private static final FeatureItemBriefcaseFilter instance = new FeatureItemBriefcaseFilter();

    @Override
    public Object call(Object briefcase) {
        // Each call casts its argument, so only FeatureItemBriefcase values or null can get
        // through to isVisibleBriefcase.
        return FavoritesNotesByEventFragment.isVisibleBriefcase((FeatureItemBriefcase) briefcase);
    }

    private FeatureItemBriefcaseFilter() { }

    public static Func1 getInstance() {
        return instance;
    }
}
