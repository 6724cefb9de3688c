package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields: first all that the supertype injector sets, then
 * personalSchedulesDataset and houstonProvider, in that order.
 */
public final class InteractiveMapFeatureFragment_MembersInjector
    implements MembersInjector<InteractiveMapFeatureFragment> {
  private final MembersInjector<? super InteractiveMapFeatureFragment> supertypeInjector;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;

  public InteractiveMapFeatureFragment_MembersInjector(
      MembersInjector<? super InteractiveMapFeatureFragment> supertypeInjector,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<HoustonProvider> houstonProviderProvider) {
    // These asserts only run with assertions enabled. A null provider otherwise fails inside
    // injectMembers, possibly after earlier fields were set.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
  }

  @Override
  public void injectMembers(InteractiveMapFeatureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are assigned first. Each injection asks both providers anew.
    supertypeInjector.injectMembers(instance);
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
  }

  public static MembersInjector<InteractiveMapFeatureFragment> create(
      MembersInjector<? super InteractiveMapFeatureFragment> supertypeInjector,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<HoustonProvider> houstonProviderProvider) {
    return new InteractiveMapFeatureFragment_MembersInjector(
        supertypeInjector,
        personalSchedulesDatasetProvider,
        houstonProviderProvider);
  }
}
