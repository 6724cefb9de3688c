/*
 * Maps each emitted List to MapListFragment.pairGroupKeyWithPlaces, passing the GroupedObservable
 * captured at creation. The static method therefore sees both that group and the list.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

import rx.functions.Func1;

final class MapListPlacesMapper implements Func1 {

  private final rx.observables.GroupedObservable subject;

  private MapListPlacesMapper(rx.observables.GroupedObservable subject) {
    this.subject = subject;
  }

  public static Func1 create(rx.observables.GroupedObservable subject) {
    return new MapListPlacesMapper(subject);
  }

  @Override
  public Object call(Object p1) {
    return MapListFragment.pairGroupKeyWithPlaces(subject, (List) p1);
  }
}
