/*
 * Fills the injected field of an AttendeeAdapter. It first runs the supertype's injector and then
 * sets the hub-settings dataset from its provider. The adapter calls this from its constructor,
 * before it subscribes to the dataset.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeAdapter_MembersInjector implements MembersInjector<AttendeeAdapter> {
  private final MembersInjector<? super AttendeeAdapter> supertypeInjector;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  public AttendeeAdapter_MembersInjector(
      MembersInjector<? super AttendeeAdapter> supertypeInjector,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(AttendeeAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's only injected field.
    supertypeInjector.injectMembers(instance);
    // A new get() call on each injection; the provider decides whether the dataset is shared.
    instance.mHubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  public static MembersInjector<AttendeeAdapter> create(
      MembersInjector<? super AttendeeAdapter> supertypeInjector,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    return new AttendeeAdapter_MembersInjector(
        supertypeInjector,
        mHubSettingsReactiveDatasetProvider);
  }
}
