/*
 * Gives a MentionsFragment its reactive data facade and hub settings dataset, after the supertype
 * injector has set the inherited fields. create and the constructor take the same providers and
 * only store them. Each injectMembers call reads both providers once.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  private final MembersInjector<? super MentionsFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public MentionsFragment_MembersInjector(
      MembersInjector<? super MentionsFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // These null checks hold only when assertions are enabled. Otherwise a null provider fails on
    // its first get() inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the supertype injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is supertype first, then reactiveDataFacade, then hubSettingsDataset. A throw from the
    // reactive data facade provider therefore leaves hubSettingsDataset unassigned.
    supertypeInjector.injectMembers(instance);
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  public static MembersInjector<MentionsFragment> create(
      MembersInjector<? super MentionsFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new MentionsFragment_MembersInjector(
        supertypeInjector,
        reactiveDataFacadeProvider,
        hubSettingsDatasetProvider);
  }
}
