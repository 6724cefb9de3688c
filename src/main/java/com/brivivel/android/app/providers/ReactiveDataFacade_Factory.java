/*
 * Builds a ReactiveDataFacade in two steps: constructor injection of a SocialProvider, a
 * HoustonProvider, an ObjectMapper and a ReactivePersistenceEngine, then field injection through
 * the members injector. Both steps run on every get(), so each call yields a fully injected new
 * facade.
 */
package com.brivivel.android.app.providers;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactiveDataFacade_Factory implements Factory<ReactiveDataFacade> {
  private final MembersInjector<ReactiveDataFacade> reactiveDataFacadeMembersInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider;

  public ReactiveDataFacade_Factory(
      MembersInjector<ReactiveDataFacade> reactiveDataFacadeMembersInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider) {
    // These null checks only run when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert reactiveDataFacadeMembersInjector != null;
    this.reactiveDataFacadeMembersInjector = reactiveDataFacadeMembersInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert reactivePersistenceEngineProvider != null;
    this.reactivePersistenceEngineProvider = reactivePersistenceEngineProvider;
  }

  @Override
  public ReactiveDataFacade get() {
    // The four constructor arguments come from their providers anew on every call, in the
    // constructor's parameter order.
    ReactiveDataFacade instance = new ReactiveDataFacade(
        socialProviderProvider.get(),
        houstonProviderProvider.get(),
        objectMapperProvider.get(),
        reactivePersistenceEngineProvider.get());
    // Field injection runs only after the constructor returns, so the constructor sees its four
    // arguments but none of the injected fields.
    reactiveDataFacadeMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for wiring code. The members injector goes first, followed by the four
   * providers in constructor order.
   */
  public static Factory<ReactiveDataFacade> create(
      MembersInjector<ReactiveDataFacade> reactiveDataFacadeMembersInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider) {
    return new ReactiveDataFacade_Factory(
        reactiveDataFacadeMembersInjector,
        socialProviderProvider,
        houstonProviderProvider,
        objectMapperProvider,
        reactivePersistenceEngineProvider);
  }
}
