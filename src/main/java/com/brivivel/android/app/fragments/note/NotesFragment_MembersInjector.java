/*
 * Dagger members injector for NotesFragment: it holds a provider for each of six injected fields.
 * injectMembers refuses a null fragment, runs the supertype injector, then assigns the fields in
 * declaration order, calling each provider once per injection. The fragment's appId, eventId and
 * taggableId are not among these fields; NotesFragmentBuilder.injectArguments copies those from
 * the argument Bundle instead.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final MembersInjector<? super NotesFragment> supertypeInjector;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  public NotesFragment_MembersInjector(
      MembersInjector<? super NotesFragment> supertypeInjector,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and only fails, with a NullPointerException, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // A null fragment is rejected before any provider or the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields, so the own fields are always
    // assigned last.
    supertypeInjector.injectMembers(instance);
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  /**
   * Static factory taking the constructor's parameters in the same order. Each argument is stored
   * by position, so the two orders must match.
   */
  public static MembersInjector<NotesFragment> create(
      MembersInjector<? super NotesFragment> supertypeInjector,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    return new NotesFragment_MembersInjector(
        supertypeInjector,
        briefcaseHelperProvider,
        houstonProviderProvider,
        appMetadataHelperProvider,
        reactiveDataFacadeProvider,
        profileDatasetProvider,
        personalSchedulesDatasetProvider);
  }
}
