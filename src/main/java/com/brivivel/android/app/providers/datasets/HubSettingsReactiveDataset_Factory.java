/*
 * Builds HubSettingsReactiveDataset objects from shared preferences, an object mapper and a
 * Handler. It then runs the members injector, which supplies the remaining fields, such as
 * socialProvider, that the constructor does not take. create is a static shortcut for the
 * constructor.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubSettingsReactiveDataset_Factory implements Factory<HubSettingsReactiveDataset> {
  private final MembersInjector<HubSettingsReactiveDataset> hubSettingsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public HubSettingsReactiveDataset_Factory(
      MembersInjector<HubSettingsReactiveDataset> hubSettingsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // These are asserts, so unless assertions are enabled a null provider passes silently and
    // fails only when get() calls it.
    assert hubSettingsReactiveDatasetMembersInjector != null;
    this.hubSettingsReactiveDatasetMembersInjector = hubSettingsReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public HubSettingsReactiveDataset get() {
    // Every get() reads each provider again. Sharing of the preferences, mapper or Handler between
    // datasets depends on how those providers are bound.
    HubSettingsReactiveDataset instance = new HubSettingsReactiveDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // Injection follows construction, so the constructor cannot use the injected socialProvider. A
    // provider that throws stops the build before anything is returned.
    hubSettingsReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HubSettingsReactiveDataset> create(
      MembersInjector<HubSettingsReactiveDataset> hubSettingsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new HubSettingsReactiveDataset_Factory(
        hubSettingsReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider);
  }
}
