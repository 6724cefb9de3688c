/*
 * Injects a TweetDetailsFragment by running the supertype injector and then assigning
 * hubSettingsDataset from its Provider. Only the supertype injector and that one provider are
 * held.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TweetDetailsFragment_MembersInjector
    implements MembersInjector<TweetDetailsFragment> {
  private final MembersInjector<? super TweetDetailsFragment> supertypeInjector;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public TweetDetailsFragment_MembersInjector(
      MembersInjector<? super TweetDetailsFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // The asserts are active only with assertions enabled; otherwise nulls pass through to
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(TweetDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields first; hubSettingsDataset is fetched fresh from the provider afterwards.
    supertypeInjector.injectMembers(instance);
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  public static MembersInjector<TweetDetailsFragment> create(
      MembersInjector<? super TweetDetailsFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // Plain factory over the constructor, same argument order.
    return new TweetDetailsFragment_MembersInjector(supertypeInjector, hubSettingsDatasetProvider);
  }
}
