/*
 * Builds a ReminderHelper with its no-argument constructor, then has the members injector fill its
 * fields before returning it.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderHelper_Factory implements Factory<ReminderHelper> {
  private final MembersInjector<ReminderHelper> reminderHelperMembersInjector;

  public ReminderHelper_Factory(MembersInjector<ReminderHelper> reminderHelperMembersInjector) {
    assert reminderHelperMembersInjector != null;
    this.reminderHelperMembersInjector = reminderHelperMembersInjector;
  }

  @Override
  public ReminderHelper get() {
    // The constructor runs before injection, so none of the injected fields are set while it
    // executes.
    ReminderHelper instance = new ReminderHelper();
    reminderHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReminderHelper> create(
      MembersInjector<ReminderHelper> reminderHelperMembersInjector) {
    return new ReminderHelper_Factory(reminderHelperMembersInjector);
  }
}
