/*
 * Dagger Factory that builds an AttendeeInfoController with its no-argument constructor. It then
 * fills the controller's fields through the stored members injector, so callers only ever receive
 * a fully injected instance.
 */
package com.brivivel.android.app.fragments.profiles;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AttendeeInfoController_Factory implements Factory<AttendeeInfoController> {
  private final MembersInjector<AttendeeInfoController> attendeeInfoControllerMembersInjector;

  public AttendeeInfoController_Factory(
      MembersInjector<AttendeeInfoController> attendeeInfoControllerMembersInjector) {
    assert attendeeInfoControllerMembersInjector != null;
    this.attendeeInfoControllerMembersInjector = attendeeInfoControllerMembersInjector;
  }

  @Override
  public AttendeeInfoController get() {
    // Every get call constructs a new controller; this factory keeps no instance between calls.
    AttendeeInfoController instance = new AttendeeInfoController();
    attendeeInfoControllerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AttendeeInfoController> create(
      MembersInjector<AttendeeInfoController> attendeeInfoControllerMembersInjector) {
    return new AttendeeInfoController_Factory(attendeeInfoControllerMembersInjector);
  }
}
