/*
 * Maps each emitted AppStageConfig to the result of the fragment's featureFromConfig.
 * MapListConfigMapper does the same for MapListFragment.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class MapConfigMapper implements Func1 {

  private final MapFragment fragment;

  private MapConfigMapper(MapFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(MapFragment fragment) {
    return new MapConfigMapper(fragment);
  }

  @Override
  public Object call(Object p1) {
    return fragment.featureFromConfig((AppStageConfig) p1);
  }
}
