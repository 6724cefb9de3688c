/*
 * Fills the injected fields of a FavoritesNotesPagerFragment from seven providers, after the
 * supertype injector has filled the fields its superclasses declare. The constructor and create
 * only store the providers. Each injectMembers call asks every provider for a fresh value. The
 * eventId set here comes from a Provider<String> and is separate from the eventId2 argument, which
 * FavoritesNotesPagerFragmentBuilder.injectArguments copies out of the Bundle.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesNotesPagerFragment_MembersInjector
    implements MembersInjector<FavoritesNotesPagerFragment> {
  /**
   * Covers the fields declared above FavoritesNotesPagerFragment; the ? super bound lets one
   * injector written for a superclass serve here.
   */
  private final MembersInjector<? super FavoritesNotesPagerFragment> supertypeInjector;
  private final Provider<Context> contextProvider;
  /**
   * Feeds the fragment's eventId field, which each injectMembers call overwrites whatever the
   * argument Bundle holds.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  public FavoritesNotesPagerFragment_MembersInjector(
      MembersInjector<? super FavoritesNotesPagerFragment> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and only fails at its get() inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(FavoritesNotesPagerFragment instance) {
    // A null fragment is rejected before the supertype injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first; if both injectors assigned the same field, the assignment
    // below would be the one that stays.
    supertypeInjector.injectMembers(instance);
    // The seven fields below are assigned in declaration order, one get() each per call.
    instance.context = contextProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor, returning the injector typed only
   * as MembersInjector.
   */
  public static MembersInjector<FavoritesNotesPagerFragment> create(
      MembersInjector<? super FavoritesNotesPagerFragment> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    return new FavoritesNotesPagerFragment_MembersInjector(
        supertypeInjector,
        contextProvider,
        eventIdProvider,
        appMetadataHelperProvider,
        briefcaseHelperProvider,
        houstonProviderProvider,
        dataFacadeProvider,
        personalSchedulesDatasetProvider);
  }
}
