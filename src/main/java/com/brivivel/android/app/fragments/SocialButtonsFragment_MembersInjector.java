/*
 * Sets hubSettingsDataset on a SocialButtonsFragment after the supertype injector has run.
 * SocialButtonsFragment.onViewCreated subscribes to hubSettingsDataset.getUpdates(), so this
 * injection has to happen before the view is created. Otherwise that call hits a null field.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialButtonsFragment_MembersInjector
    implements MembersInjector<SocialButtonsFragment> {
  private final MembersInjector<? super SocialButtonsFragment> supertypeInjector;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public SocialButtonsFragment_MembersInjector(
      MembersInjector<? super SocialButtonsFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // These checks run only when assertions are enabled. Without them a null provider fails inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(SocialButtonsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields first, then the one own field.
    supertypeInjector.injectMembers(instance);
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  public static MembersInjector<SocialButtonsFragment> create(
      MembersInjector<? super SocialButtonsFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new SocialButtonsFragment_MembersInjector(supertypeInjector, hubSettingsDatasetProvider);
  }
}
