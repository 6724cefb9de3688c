package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.Rating;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless shared error-to-fallback function, suited to onErrorResumeNext-style use.
 */
final class RatingErrorFunc implements Func1<Throwable, Observable<Rating>> {

    private static final RatingErrorFunc INSTANCE = new RatingErrorFunc();

    private RatingErrorFunc() {
    }

    @Override
    public Observable<Rating> call(Throwable throwable) {
        // The replacement Observable comes from the static ratingErrorFallback.
        return RatingFragment.ratingErrorFallback(throwable);
    }

    public static Func1<Throwable, Observable<Rating>> getInstance() {
        return INSTANCE;
    }

}
