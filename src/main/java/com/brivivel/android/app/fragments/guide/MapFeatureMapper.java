/*
 * Stateless Func1 that maps each MapFeature to MapFragment.placesOf. Since there is nothing per
 * call to store, create returns one shared instance.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.MapFeature;

import rx.functions.Func1;

final class MapFeatureMapper implements Func1 {

  private static final MapFeatureMapper INSTANCE = new MapFeatureMapper();

  private MapFeatureMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1) {
    return MapFragment.placesOf((MapFeature) p1);
  }
}
