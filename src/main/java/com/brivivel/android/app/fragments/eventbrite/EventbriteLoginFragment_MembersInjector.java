/*
 * Fills an EventbriteLoginFragment's injected fields from a set of providers. The constructor
 * stores one provider per field plus an injector for the fragment's supertypes. injectMembers
 * first runs that supertype injector, then calls get once on each provider and assigns the result
 * to the matching field. create is a static factory that takes the same arguments as the
 * constructor.
 */
package com.brivivel.android.app.fragments.eventbrite;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class EventbriteLoginFragment_MembersInjector implements MembersInjector<EventbriteLoginFragment> {
  private final MembersInjector<? super EventbriteLoginFragment> supertypeInjector;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<String> mAppIdProvider;
  private final Provider<String> mCurrentEventIdProvider;
  private final Provider<Boolean> isSingleProvider;

  public EventbriteLoginFragment_MembersInjector(
      MembersInjector<? super EventbriteLoginFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<String> mAppIdProvider,
      Provider<String> mCurrentEventIdProvider,
      Provider<Boolean> isSingleProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws NullPointerException on its first get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mAppIdProvider != null;
    this.mAppIdProvider = mAppIdProvider;
    assert mCurrentEventIdProvider != null;
    this.mCurrentEventIdProvider = mCurrentEventIdProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
  }

  @Override
  public void injectMembers(EventbriteLoginFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferences = mSharedPreferencesProvider.get();
    instance.objectMapper = mMapperProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    // appId and currentEventId come from separate qualified String providers, so their order here
    // must match the constructor's parameters.
    instance.appId = mAppIdProvider.get();
    instance.currentEventId = mCurrentEventIdProvider.get();
    // The Boolean is unboxed into a primitive field, so a null from the provider throws
    // NullPointerException.
    instance.isSingle = isSingleProvider.get();
  }

  public static MembersInjector<EventbriteLoginFragment> create(
      MembersInjector<? super EventbriteLoginFragment> supertypeInjector,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<String> mAppIdProvider,
      Provider<String> mCurrentEventIdProvider,
      Provider<Boolean> isSingleProvider) {
    return new EventbriteLoginFragment_MembersInjector(
        supertypeInjector,
        mSharedPreferencesProvider,
        mMapperProvider,
        mSocialProvider,
        mReactiveDataFacadeProvider,
        mAppIdProvider,
        mCurrentEventIdProvider,
        isSingleProvider);
  }
}
