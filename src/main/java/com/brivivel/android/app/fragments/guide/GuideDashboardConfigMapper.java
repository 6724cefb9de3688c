/*
 * Turns each emitted AppStageConfig into whatever the fragment's buildFeatureList returns. It is
 * an RxJava Func1 that holds a reference to that one fragment.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class GuideDashboardConfigMapper implements Func1 {

  private final GuideDashboardListFragment fragment;

  private GuideDashboardConfigMapper(GuideDashboardListFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(GuideDashboardListFragment fragment) {
    return new GuideDashboardConfigMapper(fragment);
  }

  @Override
  public Object call(Object p1) {
    // The raw Object is cast, so an emission of another type throws ClassCastException here.
    return fragment.buildFeatureList((AppStageConfig) p1);
  }
}
