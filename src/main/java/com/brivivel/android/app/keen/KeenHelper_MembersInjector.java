/*
 * Dagger members injector for KeenHelper's fields, used by KeenHelper_Factory right after
 * construction. It sets eventId and the two SharedPreferences that createReportParams reads for
 * every report.
 */
package com.brivivel.android.app.keen;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeenHelper_MembersInjector implements MembersInjector<KeenHelper> {
  private final MembersInjector<? super KeenHelper> supertypeInjector;
  private final Provider<String> eventIdProvider;
  private final Provider<SharedPreferences> appSharedPrefsProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public KeenHelper_MembersInjector(
      MembersInjector<? super KeenHelper> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<SharedPreferences> appSharedPrefsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appSharedPrefsProvider != null;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(KeenHelper instance) {
    // Refuses a null instance before calling any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each value is read once per injection, so eventId stays the String it was given even if the
    // bound value changes later.
    instance.eventId = eventIdProvider.get();
    instance.appSharedPrefs = appSharedPrefsProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<KeenHelper> create(
      MembersInjector<? super KeenHelper> supertypeInjector,
      Provider<String> eventIdProvider,
      Provider<SharedPreferences> appSharedPrefsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new KeenHelper_MembersInjector(
        supertypeInjector,
        eventIdProvider,
        appSharedPrefsProvider,
        preferencesProvider);
  }
}
