/*
 * Stateless Func1 that maps each GroupedObservable to MapListFragment.placesOfGroup. The create
 * method returns the one shared instance.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Func1;

final class MapListSingletonMapper implements Func1 {

  private static final MapListSingletonMapper INSTANCE = new MapListSingletonMapper();

  private MapListSingletonMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1) {
    return MapListFragment.placesOfGroup((rx.observables.GroupedObservable) p1);
  }
}
