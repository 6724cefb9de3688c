/*
 * Builds BadgeReactiveDataset instances for Dagger. Each get() takes preferences, mapper and
 * handler from their providers and passes them to the constructor. It then runs the members
 * injector, so that fields outside the constructor, such as socialProvider, are filled before the
 * instance is returned. create is a static shortcut that wraps the constructor. The four providers
 * are stored once and reused for every get() call.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BadgeReactiveDataset_Factory implements Factory<BadgeReactiveDataset> {
  private final MembersInjector<BadgeReactiveDataset> badgeReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> writeHandlerProvider;

  public BadgeReactiveDataset_Factory(
      MembersInjector<BadgeReactiveDataset> badgeReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException later, when get() first uses it.
    assert badgeReactiveDatasetMembersInjector != null;
    this.badgeReactiveDatasetMembersInjector = badgeReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert writeHandlerProvider != null;
    this.writeHandlerProvider = writeHandlerProvider;
  }

  @Override
  public BadgeReactiveDataset get() {
    BadgeReactiveDataset instance =
        new BadgeReactiveDataset(
            sharedPreferencesProvider.get(), mapperProvider.get(), writeHandlerProvider.get());
    // Injection must follow construction because the dataset's fields do not exist before the
    // instance does. Returning before this step would leave socialProvider null, so fetchRemote
    // would throw a NullPointerException.
    badgeReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BadgeReactiveDataset> create(
      MembersInjector<BadgeReactiveDataset> badgeReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    return new BadgeReactiveDataset_Factory(
        badgeReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        writeHandlerProvider);
  }
}
