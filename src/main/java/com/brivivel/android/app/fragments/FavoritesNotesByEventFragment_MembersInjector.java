/*
 * Injects seven own fields of a FavoritesNotesByEventFragment, after the supertype injector has
 * filled the inherited fields. They range from plain values, such as the app id and a flag, to
 * helpers and reactive datasets. The providers arrive once, through the constructor or create, and
 * each injectMembers call reads them anew. The injector keeps no other state, so one instance can
 * serve many fragments.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesNotesByEventFragment_MembersInjector
    implements MembersInjector<FavoritesNotesByEventFragment> {
  private final MembersInjector<? super FavoritesNotesByEventFragment> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<Boolean> isSingleProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public FavoritesNotesByEventFragment_MembersInjector(
      MembersInjector<? super FavoritesNotesByEventFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled. With them
    // off, a null provider is accepted here and the failure moves to the matching get() in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(FavoritesNotesByEventFragment instance) {
    // Checked before the supertype injector, so a null argument never reaches it or any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are injected before this class's own fields, all within the same
    // call.
    supertypeInjector.injectMembers(instance);
    // Fields are set in declaration order, each from its own get() call. Whether two injections
    // share one object depends on each provider's binding. If a get() throws, the fields above it
    // are already assigned and those below are not.
    instance.appId = appIdProvider.get();
    instance.isSingle = isSingleProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor, with the same checks. It returns
   * the injector typed as MembersInjector.
   */
  public static MembersInjector<FavoritesNotesByEventFragment> create(
      MembersInjector<? super FavoritesNotesByEventFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new FavoritesNotesByEventFragment_MembersInjector(
        supertypeInjector,
        appIdProvider,
        isSingleProvider,
        briefcaseHelperProvider,
        dataFacadeProvider,
        appMetadataHelperProvider,
        profileDatasetProvider,
        hubSettingsDatasetProvider);
  }
}
