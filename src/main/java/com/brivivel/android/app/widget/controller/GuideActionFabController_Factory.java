/*
 * Creates GuideActionFabController in two steps: construction with no arguments, then field
 * injection through the members injector.
 */
package com.brivivel.android.app.widget.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GuideActionFabController_Factory implements Factory<GuideActionFabController> {
  /**
   * Sets bookmarkController, sessionReminderController, briefcaseHelper and context on each new
   * instance.
   */
  private final MembersInjector<GuideActionFabController> guideActionFabControllerMembersInjector;

  public GuideActionFabController_Factory(
      MembersInjector<GuideActionFabController> guideActionFabControllerMembersInjector) {
    assert guideActionFabControllerMembersInjector != null;
    this.guideActionFabControllerMembersInjector = guideActionFabControllerMembersInjector;
  }

  @Override
  public GuideActionFabController get() {
    GuideActionFabController instance = new GuideActionFabController();
    // Injection follows construction, so anything the constructor runs sees the four injected
    // fields still unset; they hold their values only once this call returns.
    guideActionFabControllerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GuideActionFabController> create(
      MembersInjector<GuideActionFabController> guideActionFabControllerMembersInjector) {
    return new GuideActionFabController_Factory(guideActionFabControllerMembersInjector);
  }
}
