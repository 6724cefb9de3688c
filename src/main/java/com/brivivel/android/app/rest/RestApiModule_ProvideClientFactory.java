/*
 * Dagger factory that calls RestApiModule.provideClient with the mapper and app stage id taken
 * from their providers on each get(). get() itself keeps no instance, so each call builds a new
 * client.
 */
package com.brivivel.android.app.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApiModule_ProvideClientFactory implements Factory<RestClient> {
  private final RestApiModule module;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<String> appStageIdProvider;

  public RestApiModule_ProvideClientFactory(
      RestApiModule module,
      Provider<ObjectMapper> mapperProvider,
      Provider<String> appStageIdProvider) {
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert appStageIdProvider != null;
    this.appStageIdProvider = appStageIdProvider;
  }

  @Override
  public RestClient get() {
    // Both providers are read at every call, and provideClient reads the server URL property then,
    // so a later change affects only clients built afterwards.
    RestClient provided = module.provideClient(mapperProvider.get(), appStageIdProvider.get());
    // provideClient is not marked @Nullable, so a null result fails here at once instead of
    // reaching the code that asked for the client.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestClient> create(
      RestApiModule module,
      Provider<ObjectMapper> mapperProvider,
      Provider<String> appStageIdProvider) {
    return new RestApiModule_ProvideClientFactory(module, mapperProvider, appStageIdProvider);
  }
}
