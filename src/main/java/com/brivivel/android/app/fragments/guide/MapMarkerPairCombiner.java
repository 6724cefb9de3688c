/*
 * Stateless Func2 that joins a GoogleMap and a List into an android.util.Pair, with the map first.
 * The create method returns one shared instance.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import rx.functions.Func2;

final class MapMarkerPairCombiner implements Func2 {

  private static final MapMarkerPairCombiner INSTANCE = new MapMarkerPairCombiner();

  private MapMarkerPairCombiner() {
  }

  public static Func2 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1, Object p2) {
    return Pair.create((GoogleMap) p1, (List) p2);
  }
}
