/*
 * Builds TimelinePollsReactiveDataset objects. get() passes shared preferences, an object mapper,
 * a Handler and, last, a SocialProvider to the constructor, then runs the members injector on the
 * new dataset before returning it. The static create method only forwards to the constructor, so
 * callers can hold the result as a Factory.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePollsReactiveDataset_Factory implements Factory<TimelinePollsReactiveDataset> {
  private final MembersInjector<TimelinePollsReactiveDataset> timelinePollsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<SocialProvider> socialProviderProvider;

  public TimelinePollsReactiveDataset_Factory(
      MembersInjector<TimelinePollsReactiveDataset> timelinePollsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider,
      Provider<SocialProvider> socialProviderProvider) {
    // These checks are asserts, active only when assertions are enabled. Without them, a null
    // provider is stored and fails with a NullPointerException in get().
    assert timelinePollsReactiveDatasetMembersInjector != null;
    this.timelinePollsReactiveDatasetMembersInjector = timelinePollsReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public TimelinePollsReactiveDataset get() {
    // The SocialProvider goes last here, matching this constructor's parameters. Because all four
    // types differ, a wrong order would not compile. Each get() asks every provider again, so
    // sharing between datasets depends on the providers' bindings.
    TimelinePollsReactiveDataset instance = new TimelinePollsReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get(),
        socialProviderProvider.get());
    // The injector runs after construction, so nothing it sets is visible inside the constructor.
    // A provider or constructor exception ends the build before injection and nothing is returned.
    timelinePollsReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Adds no checks of its own. The asserts in the constructor are the only null guard.
   */
  public static Factory<TimelinePollsReactiveDataset> create(
      MembersInjector<TimelinePollsReactiveDataset> timelinePollsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider,
      Provider<SocialProvider> socialProviderProvider) {
    return new TimelinePollsReactiveDataset_Factory(
        timelinePollsReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider,
        socialProviderProvider);
  }
}
