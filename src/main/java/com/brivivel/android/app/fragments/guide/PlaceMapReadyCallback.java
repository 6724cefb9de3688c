/*
 * Action1 that binds a place id at creation and, when an AppStageConfig is emitted, calls
 * PlaceFragment.onPlaceConfigLoaded with that id and the config. The handler therefore gets the id
 * chosen up front even though the config arrives later.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class PlaceMapReadyCallback implements rx.functions.Action1 {

    private final PlaceFragment fragment;
    private final String placeId;

    private PlaceMapReadyCallback(PlaceFragment fragment, String placeId) {
        this.fragment = fragment;
        this.placeId = placeId;
    }

    public static rx.functions.Action1 create(PlaceFragment fragment, String placeId) {
        return new PlaceMapReadyCallback(fragment, placeId);
    }

    @Override
    public void call(Object config) {
        fragment.onPlaceConfigLoaded(placeId, (AppStageConfig) config);
    }
}
