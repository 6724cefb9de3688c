/*
 * Fills BaseAppActivity's injectable fields from Dagger providers. Each injectMembers call first
 * runs the supertype injector, then calls get on each provider once and assigns the result to the
 * matching field. The activity therefore holds whatever the providers return at the time of
 * injection, and injecting again replaces every one of these fields.
 */
package com.brivivel.android.app.activities.base;

import android.content.SharedPreferences;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
  /**
   * Handles fields declared in superclasses, and runs before this class's fields are set.
   */
  private final MembersInjector<? super BaseAppActivity> supertypeInjector;
  /**
   * The three String providers differ only by position (app id, event id, then briefcase event
   * id), so swapping constructor arguments would mix them with no type error.
   */
  private final Provider<String> appIdProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  /**
   * The two SharedPreferences providers are likewise distinguished only by order: event
   * preferences first, application preferences second.
   */
  private final Provider<SharedPreferences> mEventSharedPreferencesProvider;
  private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

  /**
   * The asserts check arguments only when assertions are enabled; otherwise a null provider
   * surfaces later as a NullPointerException inside injectMembers.
   */
  public BaseAppActivity_MembersInjector(MembersInjector<? super BaseAppActivity> supertypeInjector, Provider<String> appIdProvider, Provider<String> eventIdProvider, Provider<HoustonProvider> mHoustonProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<String> mBriefcaseEventIdProvider, Provider<KeenHelper> mKeenHelperProvider, Provider<SharedPreferences> mEventSharedPreferencesProvider, Provider<SharedPreferences> mAppSharedPreferencesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mBriefcaseEventIdProvider != null;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mEventSharedPreferencesProvider != null;
    this.mEventSharedPreferencesProvider = mEventSharedPreferencesProvider;
    assert mAppSharedPreferencesProvider != null;
    this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseAppActivity instance) {    
    // A null instance fails immediately with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per field on each injection; whether it returns a new object depends on
    // the provider's scope.
    instance.appId = appIdProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.briefcaseEventId = mBriefcaseEventIdProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.eventSharedPreferences = mEventSharedPreferencesProvider.get();
    instance.appSharedPreferences = mAppSharedPreferencesProvider.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<BaseAppActivity> create(MembersInjector<? super BaseAppActivity> supertypeInjector, Provider<String> appIdProvider, Provider<String> eventIdProvider, Provider<HoustonProvider> mHoustonProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<String> mBriefcaseEventIdProvider, Provider<KeenHelper> mKeenHelperProvider, Provider<SharedPreferences> mEventSharedPreferencesProvider, Provider<SharedPreferences> mAppSharedPreferencesProvider) {  
      return new BaseAppActivity_MembersInjector(supertypeInjector, appIdProvider, eventIdProvider, mHoustonProvider, mAppMetadataHelperProvider, mBriefcaseHelperProvider, mBriefcaseEventIdProvider, mKeenHelperProvider, mEventSharedPreferencesProvider, mAppSharedPreferencesProvider);
  }
}
