/*
 * Builds a HoustonProvider with its no-argument constructor, then has the members injector fill
 * its fields before returning it.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoustonProvider_Factory implements Factory<HoustonProvider> {
  private final MembersInjector<HoustonProvider> houstonProviderMembersInjector;

  public HoustonProvider_Factory(MembersInjector<HoustonProvider> houstonProviderMembersInjector) {
    assert houstonProviderMembersInjector != null;
    this.houstonProviderMembersInjector = houstonProviderMembersInjector;
  }

  @Override
  public HoustonProvider get() {
    // The constructor runs before injection, so none of the injected fields are set while it
    // executes.
    HoustonProvider instance = new HoustonProvider();
    houstonProviderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HoustonProvider> create(
      MembersInjector<HoustonProvider> houstonProviderMembersInjector) {
    return new HoustonProvider_Factory(houstonProviderMembersInjector);
  }
}
