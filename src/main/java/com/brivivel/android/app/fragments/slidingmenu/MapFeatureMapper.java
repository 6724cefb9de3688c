/*
 * Func1 holding one Map: each item is cast to an RxJava GroupedObservable and passed, together
 * with that map, to LeftMenuFragment.mapFeatures.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.Map;

final class MapFeatureMapper implements rx.functions.Func1 {

    private final Map map;

    private MapFeatureMapper(Map map) {
        this.map = map;
    }

    public static rx.functions.Func1 create(Map map) {
        return new MapFeatureMapper(map);
    }

    @Override
    public Object call(Object config) {
        return LeftMenuFragment.mapFeatures(map, (rx.observables.GroupedObservable) config);
    }
}
