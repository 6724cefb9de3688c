/*
 * Maps each emitted AppStageConfig to the result of the fragment's featuresObservable. It is an
 * RxJava Func1 that holds a reference to that fragment.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class InteractiveMapConfigMapper implements Func1 {

  private final InteractiveMapFeatureFragment fragment;

  private InteractiveMapConfigMapper(InteractiveMapFeatureFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(InteractiveMapFeatureFragment fragment) {
    return new InteractiveMapConfigMapper(fragment);
  }

  @Override
  public Object call(Object p1) {
    // An emission that is not an AppStageConfig throws ClassCastException here.
    return fragment.featuresObservable((AppStageConfig) p1);
  }
}
