/*
 * Injects nine own fields of a PhotoDetailsFragment: a Context, several helpers and providers,
 * datasets and the local timeline manager. The work runs in a fixed order. First comes the null
 * check, then the supertype injector for inherited fields, then one get() per provider in the
 * order the fields are declared. Providers are handed in once, through the constructor or create,
 * and held as final fields. The injector keeps no other state, so one instance can inject many
 * fragments.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailsFragment_MembersInjector
    implements MembersInjector<PhotoDetailsFragment> {
  private final MembersInjector<? super PhotoDetailsFragment> supertypeInjector;
  /**
   * The Context comes from its provider, not from the fragment itself, so the field holds whatever
   * that binding supplies whenever injectMembers runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;

  public PhotoDetailsFragment_MembersInjector(
      MembersInjector<? super PhotoDetailsFragment> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider) {
    // Each assert checks one provider, but only when assertions are enabled. With them off, a null
    // provider is stored without complaint and throws a NullPointerException at its get() in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
  }

  @Override
  public void injectMembers(PhotoDetailsFragment instance) {
    // A null fragment is refused before the supertype injector or any of the nine providers is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, so by the time the own fields are set the superclass part is
    // already complete.
    supertypeInjector.injectMembers(instance);
    // One provider is read per field, in this order. An exception from any of them stops the rest,
    // leaving later fields such as localTimelineManager at their previous values.
    instance.context = contextProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    // This is the last assignment. Once injectMembers returns normally, every field listed above
    // has been set from its provider in this call.
    instance.localTimelineManager = localTimelineManagerProvider.get();
  }

  /**
   * Static factory with the same ten arguments as the constructor, in the same order. It returns
   * the result typed as MembersInjector.
   */
  public static MembersInjector<PhotoDetailsFragment> create(
      MembersInjector<? super PhotoDetailsFragment> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider) {
    return new PhotoDetailsFragment_MembersInjector(
        supertypeInjector,
        contextProvider,
        keenHelperProvider,
        socialProviderProvider,
        reactiveDataFacadeProvider,
        myAttendeeDatasetProvider,
        hubSettingsDatasetProvider,
        flowUtilsProvider,
        appMetadataHelperProvider,
        localTimelineManagerProvider);
  }
}
