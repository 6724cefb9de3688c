/*
 * Passes each emitted ArrayList to the fragment's showFeatures. It is an RxJava Action1 subscriber
 * bound to one fragment.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.ArrayList;

import rx.functions.Action1;

final class GuideDashboardListConsumer implements Action1 {

  private final GuideDashboardListFragment fragment;

  private GuideDashboardListConsumer(GuideDashboardListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GuideDashboardListFragment fragment) {
    return new GuideDashboardListConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // Uses the raw ArrayList type, so emissions of any other type fail the cast.
    fragment.showFeatures((ArrayList) p1);
  }
}
