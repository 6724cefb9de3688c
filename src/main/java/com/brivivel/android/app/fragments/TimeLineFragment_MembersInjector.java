/*
 * Fills a TimeLineFragment's dependency fields from ten providers, after first letting the
 * supertype injector fill whatever the fragment inherits. The providers are fixed when the
 * injector is built, either through the constructor or through the static create factory. Each
 * injectMembers call asks every provider for a value once, in the order the fields are declared.
 * The injector keeps no per-fragment state, so one instance can inject any number of fragments.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineFragment_MembersInjector implements MembersInjector<TimeLineFragment> {
  /**
   * Runs before the field assignments in injectMembers, so fields declared on the fragment's
   * supertypes are already set when this class's own fields are written.
   */
  private final MembersInjector<? super TimeLineFragment> supertypeInjector;
  private final Provider<TimeLineAgregator> aggregatorProvider;
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<MyAttendeeDataset> myAttendeeProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<LocalTimelineManager> timelineManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesProvider;

  public TimeLineFragment_MembersInjector(
      MembersInjector<? super TimeLineFragment> supertypeInjector,
      Provider<TimeLineAgregator> aggregatorProvider,
      Provider<HoustonProvider> houstonProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> timelineManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesProvider) {
    // These assert checks run only when Java assertions are enabled; with them off, a null
    // provider is stored anyway and fails with a NullPointerException the first time injectMembers
    // calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert aggregatorProvider != null;
    this.aggregatorProvider = aggregatorProvider;
    assert houstonProvider != null;
    this.houstonProvider = houstonProvider;
    assert hubSettingsProvider != null;
    this.hubSettingsProvider = hubSettingsProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert myAttendeeProvider != null;
    this.myAttendeeProvider = myAttendeeProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert timelineManagerProvider != null;
    this.timelineManagerProvider = timelineManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert personalSchedulesProvider != null;
    this.personalSchedulesProvider = personalSchedulesProvider;
  }

  @Override
  public void injectMembers(TimeLineFragment instance) {
    // Rejects a null fragment up front, before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first and the ten assignments follow; if one provider throws, the fields
    // after it stay unset.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injection, so whether two fragments share an aggregator or
    // receive separate ones depends on how that provider is bound.
    instance.aggregator = aggregatorProvider.get();
    instance.houston = houstonProvider.get();
    instance.hubSettings = hubSettingsProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.myAttendee = myAttendeeProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.timelineManager = timelineManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.personalSchedules = personalSchedulesProvider.get();
  }

  /**
   * Does the same as the constructor and returns the result typed as the MembersInjector
   * interface; the arguments are passed through in the same order.
   */
  public static MembersInjector<TimeLineFragment> create(
      MembersInjector<? super TimeLineFragment> supertypeInjector,
      Provider<TimeLineAgregator> aggregatorProvider,
      Provider<HoustonProvider> houstonProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> timelineManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesProvider) {
    return new TimeLineFragment_MembersInjector(
        supertypeInjector,
        aggregatorProvider,
        houstonProvider,
        hubSettingsProvider,
        dataFacadeProvider,
        myAttendeeProvider,
        keenHelperProvider,
        flowUtilsProvider,
        timelineManagerProvider,
        preferencesProvider,
        personalSchedulesProvider);
  }
}
