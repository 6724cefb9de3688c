/*
 * Dagger factory that makes a new LocalTimelineManager on each get(): it calls the no-argument
 * constructor and then has the members injector fill in the injected fields and methods.
 */
package com.brivivel.android.app.providers.timeline;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalTimelineManager_Factory implements Factory<LocalTimelineManager> {
  private final MembersInjector<LocalTimelineManager> localTimelineManagerMembersInjector;

  public LocalTimelineManager_Factory(
      MembersInjector<LocalTimelineManager> localTimelineManagerMembersInjector) {
    // The assert only runs when assertions are enabled; otherwise a null injector fails later, in
    // get().
    assert localTimelineManagerMembersInjector != null;
    this.localTimelineManagerMembersInjector = localTimelineManagerMembersInjector;
  }

  @Override
  public LocalTimelineManager get() {
    LocalTimelineManager instance = new LocalTimelineManager();
    // Injection runs after construction, so values the injector sets are not yet there inside the
    // constructor.
    localTimelineManagerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocalTimelineManager> create(
      MembersInjector<LocalTimelineManager> localTimelineManagerMembersInjector) {
    return new LocalTimelineManager_Factory(localTimelineManagerMembersInjector);
  }
}
