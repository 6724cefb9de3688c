/*
 * Holds one Feature and waits until call() runs to ask
 * LeftMenuFragment._lambda$getFeatureFragment$58 for a result, so no work happens when the
 * supplier is built. Every call() runs that method again.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.features.base.Feature;


final /* synthetic */ class LeftMenuFeatureFragmentSupplier implements rx.functions.Func0 {
    private final Feature feature;

    private LeftMenuFeatureFragmentSupplier(Feature feature) {
        this.feature = feature;
    }

    public static rx.functions.Func0 create(Feature feature) {
        return new LeftMenuFeatureFragmentSupplier(feature);
    }

    @Override
    public Object call() {
        return LeftMenuFragment._lambda$getFeatureFragment$58(this.feature);
    }
}
