/*
 * Stateless Func2 that joins two emissions into an android.util.Pair, with the List first and the
 * MapFeature second.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import com.brivivel.android.app.model.features.guide.MapFeature;

import java.util.List;

import rx.functions.Func2;

final class MapListFeaturePairCombiner implements Func2 {

  private static final MapListFeaturePairCombiner INSTANCE = new MapListFeaturePairCombiner();

  private MapListFeaturePairCombiner() {
  }

  public static Func2 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1, Object p2) {
    // Both casts run before the Pair is built, so a wrong type fails at this point.
    return Pair.create((List) p1, (MapFeature) p2);
  }
}
