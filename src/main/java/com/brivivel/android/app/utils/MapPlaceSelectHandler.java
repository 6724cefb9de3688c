/*
 * Action1 that keeps a SearchEngine and a MapFeature. For each Place it receives, it calls the
 * engine's _lambda$null$10 with the feature and then that place.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Action1;

final class MapPlaceSelectHandler implements Action1<Place> {

    private final SearchEngine engine;
    private final MapFeature feature;

    private MapPlaceSelectHandler(SearchEngine e, MapFeature f) {
        engine = e;
        feature = f;
    }

    public static Action1<Place> create(SearchEngine e, MapFeature f) {
        return new MapPlaceSelectHandler(e, f);
    }

    @Override
    public void call(Place place) {
        engine._lambda$null$10(feature, place);
    }
}
