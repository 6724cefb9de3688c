/*
 * Finishes an already built SocialProvider by writing three of its fields, the access manager, the
 * object mapper and the context. Each injectMembers call reads one fresh value from each stored
 * provider.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialProvider_MembersInjector implements MembersInjector<SocialProvider> {
  private final Provider<AccessManager> accessManagerProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<Context> contextProvider;

  public SocialProvider_MembersInjector(
      Provider<AccessManager> accessManagerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> contextProvider) {
    assert accessManagerProvider != null;
    this.accessManagerProvider = accessManagerProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SocialProvider instance) {
    // A null target is refused up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly from another class, so they must stay visible within this
    // package. Calling injectMembers again on the same object reads the providers again and may
    // replace values already set.
    instance.accessManager = accessManagerProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<SocialProvider> create(
      Provider<AccessManager> accessManagerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<Context> contextProvider) {
    return new SocialProvider_MembersInjector(
        accessManagerProvider,
        objectMapperProvider,
        contextProvider);
  }
}
