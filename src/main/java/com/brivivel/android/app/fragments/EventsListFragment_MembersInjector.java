/*
 * Sets the four own injectable fields of an EventsListFragment from their providers, after the
 * supertype injector has filled the inherited ones. The constructor stores one provider per field,
 * and create only wraps the constructor. injectMembers reads each provider once per call, so
 * injecting the same fragment twice asks every provider again.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListFragment_MembersInjector
    implements MembersInjector<EventsListFragment> {
  private final MembersInjector<? super EventsListFragment> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventsListFragment_MembersInjector(
      MembersInjector<? super EventsListFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The providers are checked only when assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(EventsListFragment instance) {
    // A null fragment is rejected before any provider is asked, so no provider work is done for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first. If a provider below throws, the fields assigned before it
    // stay set and the rest keep their previous values.
    supertypeInjector.injectMembers(instance);
    instance.appId = appIdProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<EventsListFragment> create(
      MembersInjector<? super EventsListFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventsListFragment_MembersInjector(
        supertypeInjector,
        appIdProvider,
        houstonProviderProvider,
        dataFacadeProvider,
        sharedPreferencesProvider);
  }
}
