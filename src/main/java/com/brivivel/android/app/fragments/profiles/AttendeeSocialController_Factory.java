/*
 * Dagger Factory producing AttendeeSocialController objects. get calls the no-argument constructor
 * and then hands the new object to the stored members injector, so its dependency fields are set
 * before it is returned.
 */
package com.brivivel.android.app.fragments.profiles;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AttendeeSocialController_Factory implements Factory<AttendeeSocialController> {
  private final MembersInjector<AttendeeSocialController> attendeeSocialControllerMembersInjector;

  public AttendeeSocialController_Factory(
      MembersInjector<AttendeeSocialController> attendeeSocialControllerMembersInjector) {
    assert attendeeSocialControllerMembersInjector != null;
    this.attendeeSocialControllerMembersInjector = attendeeSocialControllerMembersInjector;
  }

  @Override
  public AttendeeSocialController get() {
    // Nothing is cached here, so two get calls yield two distinct controllers.
    AttendeeSocialController instance = new AttendeeSocialController();
    attendeeSocialControllerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AttendeeSocialController> create(
      MembersInjector<AttendeeSocialController> attendeeSocialControllerMembersInjector) {
    return new AttendeeSocialController_Factory(attendeeSocialControllerMembersInjector);
  }
}
