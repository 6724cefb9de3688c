/*
 * Builds PersonalSchedulesDataset objects. Unlike its sibling factories, it passes the
 * SocialProvider first, followed by shared preferences, an object mapper and a Handler. The
 * members injector then fills any remaining fields before the dataset is returned. create is a
 * static wrapper around the constructor.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalSchedulesDataset_Factory implements Factory<PersonalSchedulesDataset> {
  private final MembersInjector<PersonalSchedulesDataset> personalSchedulesDatasetMembersInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public PersonalSchedulesDataset_Factory(
      MembersInjector<PersonalSchedulesDataset> personalSchedulesDatasetMembersInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // Asserts guard against null providers only when assertions are enabled. Otherwise the failure
    // moves to get().
    assert personalSchedulesDatasetMembersInjector != null;
    this.personalSchedulesDatasetMembersInjector = personalSchedulesDatasetMembersInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PersonalSchedulesDataset get() {
    // The argument order follows this dataset's constructor, not the order used by the other
    // dataset factories. All four types differ, so a wrong order would fail to compile.
    PersonalSchedulesDataset instance = new PersonalSchedulesDataset(
        socialProviderProvider.get(),
        sharedPreferencesProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // Injection follows construction, so injected fields are empty inside the constructor. An
    // exception from any provider means no dataset is returned.
    personalSchedulesDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Forwards its arguments unchanged. The parameter order matches the constructor here, not get().
   */
  public static Factory<PersonalSchedulesDataset> create(
      MembersInjector<PersonalSchedulesDataset> personalSchedulesDatasetMembersInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new PersonalSchedulesDataset_Factory(
        personalSchedulesDatasetMembersInjector,
        socialProviderProvider,
        sharedPreferencesProvider,
        mapperProvider,
        handlerProvider);
  }
}
