/*
 * Subscriber that passes each emitted Pair to the fragment's onMapAndPlacesReady, preceded by the
 * KeenHelper captured at creation. The helper stays fixed for each instance, while the Pair
 * changes with every emission.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import com.brivivel.android.app.keen.KeenHelper;

import rx.functions.Action1;

final class MapKeenConsumer implements Action1 {

  private final MapFragment fragment;
  private final KeenHelper helper;

  private MapKeenConsumer(MapFragment fragment, KeenHelper helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(MapFragment fragment, KeenHelper helper) {
    return new MapKeenConsumer(fragment, helper);
  }

  @Override
  public void call(Object p1) {
    fragment.onMapAndPlacesReady(helper, (Pair) p1);
  }
}
