/*
 * Fills the package-private fields of SchedulePagerFragment: the supertype injector runs first for
 * the base class fields, then preferences, HoustonProvider and the personal schedules dataset are
 * each taken from their provider. It must run before onCreate, which already uses
 * personalSchedulesDataset; create only forwards to the constructor.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePagerFragment_MembersInjector
    implements MembersInjector<SchedulePagerFragment> {
  private final MembersInjector<? super SchedulePagerFragment> supertypeInjector;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  public SchedulePagerFragment_MembersInjector(
      MembersInjector<? super SchedulePagerFragment> supertypeInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // Assert statements run only with assertions enabled; without them a null provider shows up as
    // a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(SchedulePagerFragment instance) {
    // A null fragment is rejected up front, before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() runs per injection; whether fragments share instances depends on how each
    // provider is scoped.
    instance.preferences = preferencesProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  public static MembersInjector<SchedulePagerFragment> create(
      MembersInjector<? super SchedulePagerFragment> supertypeInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    return new SchedulePagerFragment_MembersInjector(
        supertypeInjector,
        preferencesProvider,
        houstonProviderProvider,
        personalSchedulesDatasetProvider);
  }
}
