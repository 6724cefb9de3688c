/*
 * Sets the social provider, hub settings dataset and briefcase event id on a RatingFragment, after
 * the supertype injector has run. It touches none of the argument fields (ratingType,
 * ratingSource, targetId, targetType, initialRating); RatingFragmentBuilder.injectArguments fills
 * those from the Bundle. Because the two steps write disjoint fields, either order leaves the same
 * result.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final MembersInjector<? super RatingFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<String> briefcaseEventIdProvider;

  public RatingFragment_MembersInjector(
      MembersInjector<? super RatingFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<String> briefcaseEventIdProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null provider fails at
    // its get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before these three. briefcaseEventId is read from a String provider
    // once per call, so its value is whatever that binding returns at injection time.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<RatingFragment> create(
      MembersInjector<? super RatingFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<String> briefcaseEventIdProvider) {
    return new RatingFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        hubSettingsDatasetProvider,
        briefcaseEventIdProvider);
  }
}
