package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields: first all that the supertype injector sets, then
 * houstonProvider, keenHelper and metadataHelper, in that order.
 */
public final class GuideDashboardGridFragment_MembersInjector
    implements MembersInjector<GuideDashboardGridFragment> {
  private final MembersInjector<? super GuideDashboardGridFragment> supertypeInjector;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<AppMetadataHelper> metadataHelperProvider;

  public GuideDashboardGridFragment_MembersInjector(
      MembersInjector<? super GuideDashboardGridFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    // These asserts only run with assertions enabled. A null provider otherwise fails inside
    // injectMembers, after the fields before it were set.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  @Override
  public void injectMembers(GuideDashboardGridFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider anew. Whether the same instance comes back depends on its
    // binding.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = houstonProviderProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.metadataHelper = metadataHelperProvider.get();
  }

  public static MembersInjector<GuideDashboardGridFragment> create(
      MembersInjector<? super GuideDashboardGridFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    return new GuideDashboardGridFragment_MembersInjector(
        supertypeInjector,
        houstonProviderProvider,
        keenHelperProvider,
        metadataHelperProvider);
  }
}
