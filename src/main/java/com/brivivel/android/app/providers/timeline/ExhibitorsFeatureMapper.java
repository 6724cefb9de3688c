/*
 * Stateless Func1 adapter that casts its argument to ExhibitorsFeature and returns
 * TimeLineAgregator._lambda$null$12 for it; the single instance is shared because nothing is
 * stored per use.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;

import rx.functions.Func1;

final class ExhibitorsFeatureMapper implements Func1 {
    private static final ExhibitorsFeatureMapper instance = new ExhibitorsFeatureMapper();

    private ExhibitorsFeatureMapper() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object exhibitorsFeature) {
        return TimeLineAgregator._lambda$null$12((ExhibitorsFeature) exhibitorsFeature);
    }
}
