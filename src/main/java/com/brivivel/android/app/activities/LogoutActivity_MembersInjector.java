/*
 * Fills a LogoutActivity: the supertype injector sets the base-class fields, then the preferences
 * field gets the value from its provider; prepareLogout later clears those preferences.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
  private final MembersInjector<? super LogoutActivity> supertypeInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public LogoutActivity_MembersInjector(
      MembersInjector<? super LogoutActivity> supertypeInjector,
      Provider<SharedPreferences> preferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LogoutActivity instance) {
    // A null instance fails here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, so the activity is fully set up once this method returns.
    supertypeInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<LogoutActivity> create(
      MembersInjector<? super LogoutActivity> supertypeInjector,
      Provider<SharedPreferences> preferencesProvider) {
    return new LogoutActivity_MembersInjector(supertypeInjector, preferencesProvider);
  }
}
