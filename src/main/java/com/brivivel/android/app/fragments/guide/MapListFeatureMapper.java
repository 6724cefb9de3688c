/*
 * Stateless Func1 that maps each MapFeature to MapListFragment.placesOf. The create method returns
 * the one shared instance.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.MapFeature;

import rx.functions.Func1;

final class MapListFeatureMapper implements Func1 {

  private static final MapListFeatureMapper INSTANCE = new MapListFeatureMapper();

  private MapListFeatureMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1) {
    return MapListFragment.placesOf((MapFeature) p1);
  }
}
