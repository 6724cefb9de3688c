/*
 * Fills a TwitterQueryFragment's injectable fields: inherited ones through the supertype injector,
 * then flowUtils, profileDataset and metadataHelper, each from its own Provider. The three
 * providers are asked in a fixed order on every injectMembers call, and the injector keeps no
 * state besides the four references given to its constructor.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterQueryFragment_MembersInjector
    implements MembersInjector<TwitterQueryFragment> {
  private final MembersInjector<? super TwitterQueryFragment> supertypeInjector;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<AppMetadataHelper> metadataHelperProvider;

  public TwitterQueryFragment_MembersInjector(
      MembersInjector<? super TwitterQueryFragment> supertypeInjector,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    // Each assert runs only when assertions are enabled; a null provider would otherwise fail
    // later at its get call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  @Override
  public void injectMembers(TwitterQueryFragment instance) {
    // Throws before any provider is asked, so a null target changes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before any of this class's three fields are assigned.
    supertypeInjector.injectMembers(instance);
    // The providers are read here, not in the constructor, so each injection gets whatever its
    // binding supplies then.
    instance.flowUtils = flowUtilsProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.metadataHelper = metadataHelperProvider.get();
  }

  /**
   * Forwards all four arguments unchanged to the constructor.
   */
  public static MembersInjector<TwitterQueryFragment> create(
      MembersInjector<? super TwitterQueryFragment> supertypeInjector,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<AppMetadataHelper> metadataHelperProvider) {
    return new TwitterQueryFragment_MembersInjector(
        supertypeInjector,
        flowUtilsProvider,
        profileDatasetProvider,
        metadataHelperProvider);
  }
}
