/*
 * Maps each emitted AppStageConfig to the result of MapListFragment's featureFromConfig. It
 * matches MapConfigMapper except for the fragment type it holds.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class MapListConfigMapper implements Func1 {

  private final MapListFragment fragment;

  private MapListConfigMapper(MapListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(MapListFragment fragment) {
    return new MapListConfigMapper(fragment);
  }

  @Override
  public Object call(Object p1) {
    return fragment.featureFromConfig((AppStageConfig) p1);
  }
}
