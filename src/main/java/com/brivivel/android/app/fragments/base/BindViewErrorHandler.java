/*
 * Shared Action1 that passes each Throwable it receives to SearchableFeatureFragment.logBindError.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class BindViewErrorHandler implements Action1<Throwable> {

    /**
     * Holds no state, so getInstance always hands out this one instance.
     */
    private static final BindViewErrorHandler INSTANCE = new BindViewErrorHandler();

    private BindViewErrorHandler() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        SearchableFeatureFragment.logBindError(throwable);
    }
}
