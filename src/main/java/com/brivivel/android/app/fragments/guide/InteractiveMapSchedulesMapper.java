/*
 * Maps each PersonalSchedulesResponse to InteractiveMapFeatureFragment.pairWithResponse(config,
 * response), using the AppStageConfig captured at creation. The call is static, so the mapper
 * holds only that config and no fragment reference.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.functions.Func1;

final class InteractiveMapSchedulesMapper implements Func1 {

  private final AppStageConfig config;

  private InteractiveMapSchedulesMapper(AppStageConfig config) {
    this.config = config;
  }

  public static Func1 create(AppStageConfig config) {
    return new InteractiveMapSchedulesMapper(config);
  }

  @Override
  public Object call(Object p1) {
    return InteractiveMapFeatureFragment.pairWithResponse(config, (PersonalSchedulesResponse) p1);
  }
}
