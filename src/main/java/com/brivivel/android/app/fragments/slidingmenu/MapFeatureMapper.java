package com.brivivel.android.app.fragments.slidingmenu;

import java.util.Map;

/**
 * Captures one Map and applies it to every config item passed in.
 */
final class MapFeatureMapper implements rx.c.e_2 {

    private final Map map;

    private MapFeatureMapper(Map map) {
        this.map = map;
    }

    public static rx.c.e_2 create(Map map) {
        return new MapFeatureMapper(map);
    }

    @Override
    public Object call(Object config) {
        return LeftMenuFragment.mapFeatures(map, (rx.d.c_2) config);
    }
}
