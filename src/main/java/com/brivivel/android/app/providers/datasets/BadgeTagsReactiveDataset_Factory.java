/*
 * Produces BadgeTagsReactiveDataset objects. get() draws shared preferences, a SocialProvider, an
 * object mapper and a Handler from its providers, passes them to the dataset constructor in that
 * order, and runs the members injector on the result before returning it. One factory keeps its
 * providers for its whole life and can be asked any number of times.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeTagsReactiveDataset_Factory implements Factory<BadgeTagsReactiveDataset> {
  private final MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> handlerProvider;

  public BadgeTagsReactiveDataset_Factory(
      MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    // Null checks here are asserts, so they catch nothing unless assertions are enabled at run
    // time.
    assert badgeTagsReactiveDatasetMembersInjector != null;
    this.badgeTagsReactiveDatasetMembersInjector = badgeTagsReactiveDatasetMembersInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public BadgeTagsReactiveDataset get() {
    // The arguments follow the dataset constructor's parameter order. Because every argument here
    // has a different type, a mismatch would fail to compile rather than pass the wrong value.
    BadgeTagsReactiveDataset instance = new BadgeTagsReactiveDataset(
        sharedPreferencesProvider.get(),
        socialProviderProvider.get(),
        mapperProvider.get(),
        handlerProvider.get());
    // This runs after the constructor, so nothing the injector sets is available inside the
    // constructor. If a provider throws, the exception propagates and no dataset is returned.
    badgeTagsReactiveDatasetMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point that only forwards its arguments to the constructor, adding no checks or
   * caching.
   */
  public static Factory<BadgeTagsReactiveDataset> create(
      MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> handlerProvider) {
    return new BadgeTagsReactiveDataset_Factory(
        badgeTagsReactiveDatasetMembersInjector,
        sharedPreferencesProvider,
        socialProviderProvider,
        mapperProvider,
        handlerProvider);
  }
}
