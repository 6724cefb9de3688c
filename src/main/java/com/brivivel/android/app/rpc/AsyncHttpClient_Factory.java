/*
 * Dagger factory for AsyncHttpClient through its @Inject constructor: each get() takes a mapper
 * and an OkHttpClient from their providers and wraps them in a new client.
 */
package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AsyncHttpClient_Factory implements Factory<AsyncHttpClient> {
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<OkHttpClient> clientProvider;

  public AsyncHttpClient_Factory(
      Provider<ObjectMapper> mapperProvider,
      Provider<OkHttpClient> clientProvider) {
    // These asserts run only with assertions enabled.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public AsyncHttpClient get() {
    // No members injector is needed, since every dependency comes through the constructor.
    return new AsyncHttpClient(mapperProvider.get(), clientProvider.get());
  }

  public static Factory<AsyncHttpClient> create(
      Provider<ObjectMapper> mapperProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AsyncHttpClient_Factory(mapperProvider, clientProvider);
  }
}
