/*
 * Builds LeaderboardReactiveDataset objects. get() takes shared preferences, an object mapper and
 * a Handler from its providers and passes them to the constructor. It then lets the members
 * injector fill the remaining fields, such as socialProvider, before returning the dataset. create
 * wraps the constructor for callers that want a Factory.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardReactiveDataset_Factory implements Factory<LeaderboardReactiveDataset> {
  private final MembersInjector<LeaderboardReactiveDataset> leaderboardReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public LeaderboardReactiveDataset_Factory(
      MembersInjector<LeaderboardReactiveDataset> leaderboardReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in get().
    assert leaderboardReactiveDatasetMembersInjector != null;
    this.leaderboardReactiveDatasetMembersInjector = leaderboardReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LeaderboardReactiveDataset get() {
    // The three arguments have distinct types, so passing them in the wrong order would not
    // compile.
    LeaderboardReactiveDataset instance = new LeaderboardReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // Runs only after the constructor returns, so injected fields cannot be read during
    // construction. If any provider throws, no dataset is returned.
    leaderboardReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LeaderboardReactiveDataset> create(
      MembersInjector<LeaderboardReactiveDataset> leaderboardReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new LeaderboardReactiveDataset_Factory(
        leaderboardReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider);
  }
}
