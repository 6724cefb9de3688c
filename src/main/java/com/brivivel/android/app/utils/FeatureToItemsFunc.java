/*
 * Func1 with no state, shared as one eagerly built instance. It casts its argument to Feature and
 * returns SearchEngine._lambda$static$0 for it.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class FeatureToItemsFunc implements Func1 {

    private final static FeatureToItemsFunc instance = new FeatureToItemsFunc();

    private FeatureToItemsFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object feature) {
        return SearchEngine._lambda$static$0((Feature) feature);
    }
}
