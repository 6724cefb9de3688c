/*
 * Dagger members injector for FeatureBriefcaseAdapter. injectMembers first runs the supertype
 * injector and then sets the public mHoustonProvider field from its provider. A null instance is
 * rejected with a NullPointerException. Instances are made through create with the supertype
 * injector and the HoustonProvider provider.
 */
package com.brivivel.android.app.adapters.bookmarks;

import com.brivivel.android.app.providers.HoustonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureBriefcaseAdapter_MembersInjector
    implements MembersInjector<FeatureBriefcaseAdapter> {
  private final MembersInjector<? super FeatureBriefcaseAdapter> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProviderProvider;

  public FeatureBriefcaseAdapter_MembersInjector(
      MembersInjector<? super FeatureBriefcaseAdapter> supertypeInjector,
      Provider<HoustonProvider> mHoustonProviderProvider) {
    // These asserts run only with assertions enabled; otherwise null arguments are stored and fail
    // on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProviderProvider != null;
    this.mHoustonProviderProvider = mHoustonProviderProvider;
  }

  @Override
  public void injectMembers(FeatureBriefcaseAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether adapters share one HoustonProvider depends on
    // that provider's scope.
    instance.mHoustonProvider = mHoustonProviderProvider.get();
  }

  public static MembersInjector<FeatureBriefcaseAdapter> create(
      MembersInjector<? super FeatureBriefcaseAdapter> supertypeInjector,
      Provider<HoustonProvider> mHoustonProviderProvider) {
    return new FeatureBriefcaseAdapter_MembersInjector(supertypeInjector, mHoustonProviderProvider);
  }
}
