/*
 * Fills NotificationSettingsFragment's injected fields. injectMembers first runs the supertype
 * injector, then takes a SocialProvider, a ReactiveDataFacade and SharedPreferences from their
 * providers and assigns them to the fragment. create is a static factory for the same constructor.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final MembersInjector<? super NotificationSettingsFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * The asserts only run when Java assertions are enabled; otherwise null providers are stored
   * unchecked and fail later on get.
   */
  public NotificationSettingsFragment_MembersInjector(MembersInjector<? super NotificationSettingsFragment> supertypeInjector, Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set before this class's own, so anything the base class injects is
    // present by the time the fragment fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again; whether that yields a shared or a new instance is up to
    // the provider's scope.
    instance.socialProvider = mSocialProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.sharedPreferences = mSharedPreferencesProvider.get();
  }

  public static MembersInjector<NotificationSettingsFragment> create(MembersInjector<? super NotificationSettingsFragment> supertypeInjector, Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new NotificationSettingsFragment_MembersInjector(supertypeInjector, mSocialProvider, mReactiveDataFacadeProvider, mSharedPreferencesProvider);
  }
}
