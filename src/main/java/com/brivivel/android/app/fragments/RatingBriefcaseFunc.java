package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

/**
 * Tells whether a saved rating briefcase belongs to the fragment's target, for filter-style use.
 */
final class RatingBriefcaseFunc implements Func1<RatingBriefcase, Boolean> {

    private final RatingFragment fragment;

    private RatingBriefcaseFunc(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(RatingBriefcase briefcase) {
        // The answer of isTargetBriefcase is passed through unchanged.
        return fragment.isTargetBriefcase(briefcase);
    }

    public static Func1<RatingBriefcase, Boolean> create(RatingFragment fragment) {
        return new RatingBriefcaseFunc(fragment);
    }

}
