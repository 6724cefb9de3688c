/*
 * Dagger factory that builds a new PersistenceManager on each get() from two SharedPreferences
 * providers.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistenceManager_Factory implements Factory<PersistenceManager> {
  private final Provider<SharedPreferences> appPreferencesProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public PersistenceManager_Factory(
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersistenceManager get() {
    // Both arguments are SharedPreferences, so a swap compiles silently; the app preferences must
    // go first and the other preferences second.
    return new PersistenceManager(appPreferencesProvider.get(), preferencesProvider.get());
  }

  public static Factory<PersistenceManager> create(
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PersistenceManager_Factory(appPreferencesProvider, preferencesProvider);
  }
}
