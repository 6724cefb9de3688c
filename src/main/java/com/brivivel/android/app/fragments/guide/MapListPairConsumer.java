/*
 * Subscriber that hands each emitted Pair to the fragment's onFeatureAndPlacesLoaded.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import rx.functions.Action1;

final class MapListPairConsumer implements Action1 {

  private final MapListFragment fragment;

  private MapListPairConsumer(MapListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MapListFragment fragment) {
    return new MapListPairConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // Only the Pair cast is checked here, and its elements stay untyped.
    fragment.onFeatureAndPlacesLoaded((Pair) p1);
  }
}
