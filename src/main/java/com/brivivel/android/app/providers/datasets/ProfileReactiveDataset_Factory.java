/*
 * Builds ProfileReactiveDataset objects. get() passes shared preferences, an object mapper and a
 * Handler to the constructor, then runs the members injector, which sets the remaining fields such
 * as socialProvider. create only wraps the constructor.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileReactiveDataset_Factory implements Factory<ProfileReactiveDataset> {
  private final MembersInjector<ProfileReactiveDataset> profileReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public ProfileReactiveDataset_Factory(
      MembersInjector<ProfileReactiveDataset> profileReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // These asserts check nothing unless assertions are enabled. Otherwise a null provider fails
    // later, when get() calls it.
    assert profileReactiveDatasetMembersInjector != null;
    this.profileReactiveDatasetMembersInjector = profileReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ProfileReactiveDataset get() {
    // Every get() reads the providers again. Whether datasets share these objects depends on how
    // each provider is bound.
    ProfileReactiveDataset instance = new ProfileReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // Runs after the constructor, so the constructor cannot use injected fields. If a provider or
    // the constructor throws, injection is skipped.
    profileReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfileReactiveDataset> create(
      MembersInjector<ProfileReactiveDataset> profileReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new ProfileReactiveDataset_Factory(
        profileReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider);
  }
}
