/*
 * Stateless Func1 that maps each Feature to InteractiveMapFeatureFragment.isPersonalizedSchedule.
 * It has no fields, so create hands out one shared instance.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class InteractiveMapFeatureMapper implements Func1 {

  private static final InteractiveMapFeatureMapper INSTANCE = new InteractiveMapFeatureMapper();

  private InteractiveMapFeatureMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1) {
    return InteractiveMapFeatureFragment.isPersonalizedSchedule((Feature) p1);
  }
}
