/*
 * Subscriber that hands each emitted List to the fragment's showGroups.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

import rx.functions.Action1;

final class MapListPlacesConsumer implements Action1 {

  private final MapListFragment fragment;

  private MapListPlacesConsumer(MapListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MapListFragment fragment) {
    return new MapListPlacesConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The List is raw, so element types are not checked at this point.
    fragment.showGroups((List) p1);
  }
}
