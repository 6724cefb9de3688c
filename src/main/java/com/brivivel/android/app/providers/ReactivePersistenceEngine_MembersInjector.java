/*
 * Sets the two SharedPreferences, the ObjectMapper and the Handler fields of a
 * ReactivePersistenceEngine from their providers. ReactivePersistenceEngine_Factory calls it right
 * after construction.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactivePersistenceEngine_MembersInjector
    implements MembersInjector<ReactivePersistenceEngine> {
  /**
   * prefs and appPrefs share one type, so they are matched only by position in the constructor and
   * in create(); a swap would compile and silently mix up the two stores.
   */
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<SharedPreferences> appPrefsProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<Handler> handlerProvider;

  public ReactivePersistenceEngine_MembersInjector(
      Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> appPrefsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Handler> handlerProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert appPrefsProvider != null;
    this.appPrefsProvider = appPrefsProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(ReactivePersistenceEngine instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned directly from a fresh provider call, so these fields cannot be
    // private in ReactivePersistenceEngine.
    instance.prefs = prefsProvider.get();
    instance.appPrefs = appPrefsProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.handler = handlerProvider.get();
  }

  public static MembersInjector<ReactivePersistenceEngine> create(
      Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> appPrefsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Handler> handlerProvider) {
    return new ReactivePersistenceEngine_MembersInjector(
        prefsProvider,
        appPrefsProvider,
        objectMapperProvider,
        handlerProvider);
  }
}
