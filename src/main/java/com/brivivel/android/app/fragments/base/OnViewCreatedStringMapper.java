/*
 * Shared Func1 that maps a String to SearchableFeatureFragment.isNotEmpty's result, giving one
 * Boolean per string.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class OnViewCreatedStringMapper implements Func1<String, Boolean> {

    /**
     * Holds no state, so getInstance always hands out this one instance.
     */
    private static final OnViewCreatedStringMapper INSTANCE = new OnViewCreatedStringMapper();

    private OnViewCreatedStringMapper() {
    }

    public static Func1<String, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(String feature) {
        return SearchableFeatureFragment.isNotEmpty(feature);
    }
}
