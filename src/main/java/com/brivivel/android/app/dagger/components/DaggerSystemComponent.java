package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;

import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.SystemModule_ProvideAppContextFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideCommitHandlerFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideObjectMapperFactory;
import com.brivivel.android.app.dagger.SystemModule_ProvideOkHttpClientFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSystemComponent implements SystemComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Handler> provideCommitHandlerProvider;

  private DaggerSystemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideAppContextProvider =
        SystemModule_ProvideAppContextFactory.create(builder.systemModule);
    this.provideObjectMapperProvider =
        DoubleCheck.provider(SystemModule_ProvideObjectMapperFactory.create(builder.systemModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(SystemModule_ProvideOkHttpClientFactory.create(builder.systemModule));
    this.provideCommitHandlerProvider =
        DoubleCheck.provider(SystemModule_ProvideCommitHandlerFactory.create(builder.systemModule));
  }

  @Override
  public Context getAppContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return provideObjectMapperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Handler getCommitHandler() {
    return provideCommitHandlerProvider.get();
  }

  public static final class Builder {
    private SystemModule systemModule;

    private Builder() {
    }

    public SystemComponent build() {
      if (systemModule == null) {
        throw new IllegalStateException("systemModule must be set");
      }
      return new DaggerSystemComponent(this);
    }

    public Builder systemModule(SystemModule systemModule) {
      if (systemModule == null) {
        throw new NullPointerException("systemModule");
      }
      this.systemModule = systemModule;
      return this;
    }
  }
}
