/*
 * Shared Action1 that passes each Throwable it receives to
 * SearchableFeatureFragment.logSearchError.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class OnViewCreatedErrorHandler implements Action1<Throwable> {

    /**
     * Holds no state, so getInstance always hands out this one instance.
     */
    private static final OnViewCreatedErrorHandler INSTANCE = new OnViewCreatedErrorHandler();

    private OnViewCreatedErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        SearchableFeatureFragment.logSearchError(throwable);
    }
}
