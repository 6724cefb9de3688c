package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a briefcase into an Observable of Rating, for flatMap-style use.
 */
final class RatingBriefcaseFunc implements Func1<RatingBriefcase, Observable<Rating>> {

    private final RatingFragment fragment;

    private RatingBriefcaseFunc(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Rating> call(RatingBriefcase briefcase) {
        // The Observable returned by loadBriefcase is passed through unchanged.
        return fragment.loadBriefcase(briefcase);
    }

    public static Func1<RatingBriefcase, Observable<Rating>> create(RatingFragment fragment) {
        return new RatingBriefcaseFunc(fragment);
    }

}
