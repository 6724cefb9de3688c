/*
 * Dagger factory that builds a KeenHelper from the app id and then injects its fields. As a
 * result, eventId and both SharedPreferences are still null inside the constructor and are set
 * only before get returns.
 */
package com.brivivel.android.app.keen;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeenHelper_Factory implements Factory<KeenHelper> {
  private final MembersInjector<KeenHelper> keenHelperMembersInjector;
  private final Provider<String> appIdProvider;

  public KeenHelper_Factory(
      MembersInjector<KeenHelper> keenHelperMembersInjector,
      Provider<String> appIdProvider) {
    assert keenHelperMembersInjector != null;
    this.keenHelperMembersInjector = keenHelperMembersInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public KeenHelper get() {
    KeenHelper instance = new KeenHelper(appIdProvider.get());
    // Until this runs, createReportParams adds only appId, since it skips null preferences and
    // ids.
    keenHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<KeenHelper> create(
      MembersInjector<KeenHelper> keenHelperMembersInjector,
      Provider<String> appIdProvider) {
    return new KeenHelper_Factory(keenHelperMembersInjector, appIdProvider);
  }
}
