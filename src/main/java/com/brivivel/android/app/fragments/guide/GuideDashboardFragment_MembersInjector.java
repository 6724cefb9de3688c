package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.HoustonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields: first all that the supertype injector sets, then
 * houstonProvider.
 */
public final class GuideDashboardFragment_MembersInjector
    implements MembersInjector<GuideDashboardFragment> {
  private final MembersInjector<? super GuideDashboardFragment> supertypeInjector;
  private final Provider<HoustonProvider> houstonProviderProvider;

  public GuideDashboardFragment_MembersInjector(
      MembersInjector<? super GuideDashboardFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider) {
    // These asserts only run with assertions enabled. A null provider otherwise fails inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
  }

  @Override
  public void injectMembers(GuideDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are assigned before houstonProvider.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = houstonProviderProvider.get();
  }

  public static MembersInjector<GuideDashboardFragment> create(
      MembersInjector<? super GuideDashboardFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider) {
    return new GuideDashboardFragment_MembersInjector(supertypeInjector, houstonProviderProvider);
  }
}
