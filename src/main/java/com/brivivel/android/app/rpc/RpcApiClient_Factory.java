/*
 * Builds an RpcApiClient on demand for Dagger: each get() asks both providers for their current
 * values and passes them to the constructor, so the client receives its AsyncHttpClient and
 * ObjectMapper only when it is requested.
 */
package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpcApiClient_Factory implements Factory<RpcApiClient> {
  private final Provider<AsyncHttpClient> httpClientProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public RpcApiClient_Factory(
      Provider<AsyncHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RpcApiClient get() {
    // There is no caching here, so each call creates a new client; whether clients share one http
    // client or mapper depends on the providers given to create.
    return new RpcApiClient(httpClientProvider.get(), mapperProvider.get());
  }

  public static Factory<RpcApiClient> create(
      Provider<AsyncHttpClient> httpClientProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new RpcApiClient_Factory(httpClientProvider, mapperProvider);
  }
}
