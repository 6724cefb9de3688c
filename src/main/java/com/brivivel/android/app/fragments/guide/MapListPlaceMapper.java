/*
 * Maps each Place to the result of the fragment's groupOfPlace. Unlike the static mappers, it
 * keeps a fragment reference, so create returns a new instance each time.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.items.Place;

import rx.functions.Func1;

final class MapListPlaceMapper implements Func1 {

  private final MapListFragment fragment;

  private MapListPlaceMapper(MapListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(MapListFragment fragment) {
    return new MapListPlaceMapper(fragment);
  }

  @Override
  public Object call(Object p1) {
    return fragment.groupOfPlace((Place) p1);
  }
}
