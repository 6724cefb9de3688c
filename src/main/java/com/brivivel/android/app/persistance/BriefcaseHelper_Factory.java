/*
 * Dagger factory that builds a new BriefcaseHelper on each get(). Each call fetches the shared
 * preferences, a Jackson ObjectMapper and a SocialProvider from their providers at that moment.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefcaseHelper_Factory implements Factory<BriefcaseHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<SocialProvider> socialProviderProvider;

  public BriefcaseHelper_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<SocialProvider> socialProviderProvider) {
    // These null checks only run when assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public BriefcaseHelper get() {
    // Every get() asks each provider again, so the helper receives whatever instances those
    // providers hand out at that time. The arguments follow the constructor's order.
    return new BriefcaseHelper(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        socialProviderProvider.get());
  }

  /**
   * Static entry point for wiring code, equivalent to calling the constructor.
   */
  public static Factory<BriefcaseHelper> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<SocialProvider> socialProviderProvider) {
    return new BriefcaseHelper_Factory(
        sharedPreferencesProvider,
        mapperProvider,
        socialProviderProvider);
  }
}
