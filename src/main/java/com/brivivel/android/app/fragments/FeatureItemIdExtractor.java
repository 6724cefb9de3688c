/*
 * Shared stateless Func1 that reads getItemId from each FeatureItemBriefcase.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;


import rx.functions.Func1;

final class FeatureItemIdExtractor implements Func1 {
    private static final FeatureItemIdExtractor instance = new FeatureItemIdExtractor();

    @Override
    public Object call(Object briefcase) {
        // A null emission passes the cast and then throws NullPointerException when getItemId is
        // called.
        return ((FeatureItemBriefcase) briefcase).getItemId();
    }

    private FeatureItemIdExtractor() { }

    public static Func1 getInstance() {
        return instance;
    }
}
