/*
 * Fills the three injected fields of a TimeLineCustomItemsProvider from Dagger Providers. The
 * constructor keeps the providers. Each injectMembers call asks every provider for a value at that
 * moment and assigns it. An instance must therefore be injected before customItemUpdates or the
 * other methods use those fields.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeLineCustomItemsProvider_MembersInjector
    implements MembersInjector<TimeLineCustomItemsProvider> {
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ObjectMapper> mObjectMapperProvider;

  public TimeLineCustomItemsProvider_MembersInjector(
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later in injectMembers.
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mObjectMapperProvider != null;
    this.mObjectMapperProvider = mObjectMapperProvider;
  }

  @Override
  public void injectMembers(TimeLineCustomItemsProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call runs once per injection, so whether several instances share one facade,
    // preferences object or mapper depends on how the providers are scoped.
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    instance.preferences = mSharedPreferencesProvider.get();
    instance.objectMapper = mObjectMapperProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TimeLineCustomItemsProvider> create(
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ObjectMapper> mObjectMapperProvider) {
    return new TimeLineCustomItemsProvider_MembersInjector(
        mReactiveDataFacadeProvider, mSharedPreferencesProvider, mObjectMapperProvider);
  }
}
