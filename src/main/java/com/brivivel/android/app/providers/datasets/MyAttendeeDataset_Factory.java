/*
 * Builds MyAttendeeDataset objects. It passes shared preferences, an object mapper and a Handler
 * to the constructor, then runs the members injector so the fields the constructor does not take
 * are set before the dataset is returned. create only forwards to the constructor.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAttendeeDataset_Factory implements Factory<MyAttendeeDataset> {
  private final MembersInjector<MyAttendeeDataset> myAttendeeDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public MyAttendeeDataset_Factory(
      MembersInjector<MyAttendeeDataset> myAttendeeDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // These are assert-based checks and are skipped unless assertions are enabled. In that case a
    // null provider only shows up as an exception in get().
    assert myAttendeeDatasetMembersInjector != null;
    this.myAttendeeDatasetMembersInjector = myAttendeeDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MyAttendeeDataset get() {
    // Each get() asks every provider again, so whether datasets share these objects depends on the
    // providers' bindings.
    MyAttendeeDataset instance = new MyAttendeeDataset(
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // The injector runs last, so fields it sets are unset during the constructor. A provider
    // failure propagates and nothing is returned.
    myAttendeeDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyAttendeeDataset> create(
      MembersInjector<MyAttendeeDataset> myAttendeeDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new MyAttendeeDataset_Factory(
        myAttendeeDatasetMembersInjector,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider);
  }
}
