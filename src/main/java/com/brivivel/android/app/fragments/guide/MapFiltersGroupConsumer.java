/*
 * Subscriber that forwards each emitted Group to the fragment's onGroupClick.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.items.Group;

import rx.functions.Action1;

final class MapFiltersGroupConsumer implements Action1 {

  private final MapFiltersFragment fragment;

  private MapFiltersGroupConsumer(MapFiltersFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MapFiltersFragment fragment) {
    return new MapFiltersGroupConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The emission is cast to Group, so another type throws ClassCastException before onGroupClick
    // runs.
    fragment.onGroupClick((Group) p1);
  }
}
