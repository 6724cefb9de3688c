/*
 * Dagger factory for TimeLineCustomItemsProvider. get() builds the object with its plain
 * constructor and then hands it to the members injector, so its dependencies arrive through field
 * or method injection rather than constructor arguments.
 */
package com.brivivel.android.app.providers.timeline;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeLineCustomItemsProvider_Factory implements Factory<TimeLineCustomItemsProvider> {
  private final MembersInjector<TimeLineCustomItemsProvider> timeLineCustomItemsProviderMembersInjector;

  public TimeLineCustomItemsProvider_Factory(
      MembersInjector<TimeLineCustomItemsProvider> timeLineCustomItemsProviderMembersInjector) {
    // Checked only when assertions are on; a null injector would otherwise surface as a
    // NullPointerException on the first get().
    assert timeLineCustomItemsProviderMembersInjector != null;
    this.timeLineCustomItemsProviderMembersInjector = timeLineCustomItemsProviderMembersInjector;
  }

  @Override
  public TimeLineCustomItemsProvider get() {
    TimeLineCustomItemsProvider instance = new TimeLineCustomItemsProvider();
    timeLineCustomItemsProviderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TimeLineCustomItemsProvider> create(
      MembersInjector<TimeLineCustomItemsProvider> timeLineCustomItemsProviderMembersInjector) {
    // Same as the constructor; nothing is cached, so every get() still yields a fresh provider.
    return new TimeLineCustomItemsProvider_Factory(timeLineCustomItemsProviderMembersInjector);
  }
}
