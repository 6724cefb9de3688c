/*
 * Stateless Func1 adapter that casts its argument to SponsorsFeature and returns
 * TimeLineAgregator._lambda$null$11 for it; no state is kept, so a single instance serves all
 * callers.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;

import rx.functions.Func1;

final class SponsorsFeatureMapper implements Func1 {
    private static final SponsorsFeatureMapper instance = new SponsorsFeatureMapper();

    private SponsorsFeatureMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object sponsorsFeature) {
        return TimeLineAgregator._lambda$null$11((SponsorsFeature) sponsorsFeature);
    }
}
