package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

/**
 * Stateless shared error-to-fallback function, suited to onErrorReturn-style use.
 */
final class RatingErrorFunc implements Func1<Throwable, RatingBriefcase> {

    private static final RatingErrorFunc INSTANCE = new RatingErrorFunc();

    private RatingErrorFunc() {
    }

    @Override
    public RatingBriefcase call(Throwable throwable) {
        // The replacement value comes from the static ignoreBriefcaseError.
        return RatingFragment.ignoreBriefcaseError(throwable);
    }

    public static Func1<Throwable, RatingBriefcase> getInstance() {
        return INSTANCE;
    }

}
