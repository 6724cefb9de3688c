package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessCodeFragment_MembersInjector
    implements MembersInjector<AccessCodeFragment> {
  private final MembersInjector<? super AccessCodeFragment> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<Boolean> isSingleProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<SharedPreferences> appPreferencesProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public AccessCodeFragment_MembersInjector(
      MembersInjector<? super AccessCodeFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(AccessCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.appId = appIdProvider.get();
    instance.isSingle = isSingleProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  public static MembersInjector<AccessCodeFragment> create(
      MembersInjector<? super AccessCodeFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new AccessCodeFragment_MembersInjector(
        supertypeInjector,
        appIdProvider,
        isSingleProvider,
        houstonProviderProvider,
        appPreferencesProvider,
        hubSettingsDatasetProvider);
  }
}
