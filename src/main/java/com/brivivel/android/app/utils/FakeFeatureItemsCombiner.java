package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;

import rx.functions.Func2;

/**
 * Stateless two-argument combiner; a single shared instance suffices because it captures nothing.
 */
final class FakeFeatureItemsCombiner implements Func2 {
    private static final FakeFeatureItemsCombiner INSTANCE = new FakeFeatureItemsCombiner();

    private FakeFeatureItemsCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object feature, Object items) {
        // The first argument must be a FakeAttnedeeFeature and the second an rx.Observable, or the casts
        // throw.
        return Utils._lambda$getFeaturesWithItems$6((FakeAttnedeeFeature) feature, (rx.Observable) items);
    }
}
