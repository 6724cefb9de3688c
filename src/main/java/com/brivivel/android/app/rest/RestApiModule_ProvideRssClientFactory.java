/*
 * Dagger factory that asks RestApiModule.provideRssClient for a new RSS client on each get(),
 * passing the mapper from its provider.
 */
package com.brivivel.android.app.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApiModule_ProvideRssClientFactory implements Factory<RssClient> {
  private final RestApiModule module;
  private final Provider<ObjectMapper> mapperProvider;

  public RestApiModule_ProvideRssClientFactory(
      RestApiModule module,
      Provider<ObjectMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RssClient get() {
    // The endpoint is picked inside provideRssClient from the server URL property at this moment,
    // so setting the property later affects only later calls.
    RssClient provided = module.provideRssClient(mapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RssClient> create(
      RestApiModule module,
      Provider<ObjectMapper> mapperProvider) {
    return new RestApiModule_ProvideRssClientFactory(module, mapperProvider);
  }
}
