/*
 * Supplies AppMetadataHelper objects to Dagger: the three providers are kept from construction,
 * and each get() pulls a Context, an app id string and an ObjectMapper from them in the
 * constructor's argument order.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMetadataHelper_Factory implements Factory<AppMetadataHelper> {
  private final Provider<Context> ctxProvider;
  private final Provider<String> appIdProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public AppMetadataHelper_Factory(
      Provider<Context> ctxProvider,
      Provider<String> appIdProvider,
      Provider<ObjectMapper> mapperProvider) {
    // These asserts run only when the VM has assertions enabled; otherwise a null provider goes
    // unnoticed until get() throws a NullPointerException.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppMetadataHelper get() {
    return new AppMetadataHelper(ctxProvider.get(), appIdProvider.get(), mapperProvider.get());
  }

  public static Factory<AppMetadataHelper> create(
      Provider<Context> ctxProvider,
      Provider<String> appIdProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new AppMetadataHelper_Factory(ctxProvider, appIdProvider, mapperProvider);
  }
}
