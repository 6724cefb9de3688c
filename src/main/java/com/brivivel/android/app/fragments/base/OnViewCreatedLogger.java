/*
 * Action1 that holds a SearchableFeatureFragment and a KeenHelper and, for each feature string it
 * receives, calls fragment.reportSearch with both.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.keen.KeenHelper;

import rx.functions.Action1;

final class OnViewCreatedLogger implements Action1<String> {

    private final SearchableFeatureFragment fragment;
    /**
     * Captured at creation and reused for every string.
     */
    private final KeenHelper keenHelper;

    private OnViewCreatedLogger(SearchableFeatureFragment fragment, KeenHelper keenHelper) {
        this.fragment = fragment;
        this.keenHelper = keenHelper;
    }

    public static Action1<String> create(SearchableFeatureFragment fragment, KeenHelper keenHelper) {
        return new OnViewCreatedLogger(fragment, keenHelper);
    }

    @Override
    public void call(String feature) {
        // Argument order is helper first, then the feature string.
        fragment.reportSearch(keenHelper, feature);
    }
}
