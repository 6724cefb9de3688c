/*
 * Fills the fragment's injected fields. It first lets the supertype injector fill inherited
 * members, then takes one value from each provider and assigns it to the matching field. The
 * providers are fixed at construction, so every injectMembers call asks each one again; whether
 * that returns the same object depends on how the provider is scoped.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventBadgeSettingsFragment_MembersInjector
    implements MembersInjector<EventBadgeSettingsFragment> {
  /**
   * Runs first in injectMembers, so members that BaseAppFragment declares are set before this
   * class's fields.
   */
  private final MembersInjector<? super EventBadgeSettingsFragment> supertypeInjector;
  /**
   * The Boolean it supplies is unboxed into a boolean field, so a null from this provider would
   * throw NullPointerException during injection.
   */
  private final Provider<Boolean> isSingleProvider;
  private final Provider<SocialProvider> mSocialProvider;
  /**
   * appId and eventId share the type Provider<String>, so only the parameter position tells them
   * apart.
   */
  private final Provider<String> appIdProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;

  public EventBadgeSettingsFragment_MembersInjector(
      MembersInjector<? super EventBadgeSettingsFragment> supertypeInjector,
      Provider<Boolean> isSingleProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(EventBadgeSettingsFragment instance) {
    // A null instance fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly from this class, which requires the fragment to declare
    // them non-private in the same package.
    supertypeInjector.injectMembers(instance);
    instance.single = isSingleProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.appId = appIdProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.preferences = mSharedPreferencesProvider.get();
    instance.mapper = mMapperProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.myAttendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.badgeReactiveDataset = mBadgeReactiveDatasetProvider.get();
  }

  /**
   * Static factory equal to calling the constructor. Arguments must keep the constructor's order,
   * because swapping appIdProvider and eventIdProvider would still compile.
   */
  public static MembersInjector<EventBadgeSettingsFragment> create(
      MembersInjector<? super EventBadgeSettingsFragment> supertypeInjector,
      Provider<Boolean> isSingleProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<String> appIdProvider,
      Provider<String> eventIdProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider) {
    return new EventBadgeSettingsFragment_MembersInjector(
        supertypeInjector,
        isSingleProvider,
        mSocialProvider,
        appIdProvider,
        eventIdProvider,
        mSharedPreferencesProvider,
        mMapperProvider,
        mReactiveDataFacadeProvider,
        mMyAttendeeDatasetProvider,
        mBadgeReactiveDatasetProvider);
  }
}
