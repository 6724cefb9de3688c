/*
 * Stateless Func2 that passes two Pair values to MapListFragment.compareGroups and returns its
 * result. One shared instance is reused.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import rx.functions.Func2;

final class MapListPairCombiner implements Func2 {

  private static final MapListPairCombiner INSTANCE = new MapListPairCombiner();

  private MapListPairCombiner() {
  }

  public static Func2 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1, Object p2) {
    return MapListFragment.compareGroups((Pair) p1, (Pair) p2);
  }
}
