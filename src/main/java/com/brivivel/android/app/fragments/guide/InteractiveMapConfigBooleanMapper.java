/*
 * Maps each emitted Boolean to the result of the fragment's loadPersonalSchedules. It also passes
 * along the AppStageConfig captured when the mapper was created, and that config stays the same
 * for every emission.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class InteractiveMapConfigBooleanMapper implements Func1 {

  private final InteractiveMapFeatureFragment fragment;
  private final AppStageConfig config;

  private InteractiveMapConfigBooleanMapper(InteractiveMapFeatureFragment fragment,
      AppStageConfig config) {
    this.fragment = fragment;
    this.config = config;
  }

  public static Func1 create(InteractiveMapFeatureFragment fragment, AppStageConfig config) {
    return new InteractiveMapConfigBooleanMapper(fragment, config);
  }

  @Override
  public Object call(Object p1) {
    // The emission is cast to Boolean, so any other type throws ClassCastException.
    return fragment.loadPersonalSchedules(config, (Boolean) p1);
  }
}
