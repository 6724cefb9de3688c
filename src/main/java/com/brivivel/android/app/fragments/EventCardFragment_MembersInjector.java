/*
 * Fills EventCardFragment's injected fields from javax.inject Providers for Dagger. create or the
 * constructor stores one supertype injector and seven providers. Each injectMembers call first
 * lets the supertype injector fill BaseAppFragment's members, then takes one value from each
 * provider and assigns it. The provider named for the current event id sets the eventId field, not
 * currentEventId, which comes from the fragment arguments instead.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCardFragment_MembersInjector implements MembersInjector<EventCardFragment> {
  /**
   * Runs first, so members declared on supertypes are set before this class's own fields.
   */
  private final MembersInjector<? super EventCardFragment> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<String> mCurrentEventIdProvider;
  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;

  public EventCardFragment_MembersInjector(
      MembersInjector<? super EventCardFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<String> mCurrentEventIdProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and injectMembers throws NullPointerException when it calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert mCurrentEventIdProvider != null;
    this.mCurrentEventIdProvider = mCurrentEventIdProvider;
    assert mAppSharedPreferencesProvider != null;
    this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
  }

  @Override
  public void injectMembers(EventCardFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on each injection, so whether fragments share an instance depends on each
    // provider's binding.
    instance.appId = appIdProvider.get();
    instance.eventId = mCurrentEventIdProvider.get();
    instance.sharedPreferences = mAppSharedPreferencesProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as its MembersInjector
   * interface type.
   */
  public static MembersInjector<EventCardFragment> create(
      MembersInjector<? super EventCardFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<String> mCurrentEventIdProvider,
      Provider<SharedPreferences> mAppSharedPreferencesProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider) {
    return new EventCardFragment_MembersInjector(
        supertypeInjector,
        appIdProvider,
        mCurrentEventIdProvider,
        mAppSharedPreferencesProvider,
        mKeenHelperProvider,
        mSocialProvider,
        mHoustonProvider,
        mReactiveDataFacadeProvider);
  }
}
