/*
 * Sets a WebViewFragment's badge and profile datasets from their providers, after the supertype
 * injector has filled inherited fields. Once profileDataset is non-null, the fragment's URL
 * loading waits for the first profile and badge pair to fill placeholders in before it loads the
 * page.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final MembersInjector<? super WebViewFragment> supertypeInjector;
  private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;

  public WebViewFragment_MembersInjector(
      MembersInjector<? super WebViewFragment> supertypeInjector,
      Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert badgeDatasetProvider != null;
    this.badgeDatasetProvider = badgeDatasetProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A subclass injector that passes this one as its supertype injector gets both datasets set
    // before its own fields.
    supertypeInjector.injectMembers(instance);
    // Both datasets are set together, and the fragment relies on that: it checks only
    // profileDataset for null before also using badgeDataset.
    instance.badgeDataset = badgeDatasetProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
  }

  public static MembersInjector<WebViewFragment> create(
      MembersInjector<? super WebViewFragment> supertypeInjector,
      Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    return new WebViewFragment_MembersInjector(
        supertypeInjector,
        badgeDatasetProvider,
        profileDatasetProvider);
  }
}
