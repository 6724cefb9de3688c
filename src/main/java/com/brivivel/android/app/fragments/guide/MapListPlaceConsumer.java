/*
 * Subscriber that forwards each emitted Place to the fragment's onPlaceClick.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Action1;

final class MapListPlaceConsumer implements Action1 {

  private final MapListFragment fragment;

  private MapListPlaceConsumer(MapListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MapListFragment fragment) {
    return new MapListPlaceConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The emission is cast to Place, so an emission of another type throws ClassCastException.
    fragment.onPlaceClick((Place) p1);
  }
}
