/*
 * Fills the eight injected fields of a HoustonProvider from their providers: context, API key,
 * event id, ObjectMapper, RestClient, AccessManager, PersistenceManager and AppMetadataHelper.
 * HoustonProvider_Factory calls it right after construction.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoustonProvider_MembersInjector implements MembersInjector<HoustonProvider> {
  private final Provider<Context> contextProvider;
  /**
   * apiKey and eventId are both plain Strings, told apart only by their position in the
   * constructor and in create(), so a swap there compiles without error.
   */
  private final Provider<String> apiKeyProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<AccessManager> accessManagerProvider;
  private final Provider<PersistenceManager> persistenceManagerProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  /**
   * The parameters must stay in the same order as in create(), because the two String providers
   * can't be told apart by type.
   */
  public HoustonProvider_MembersInjector(
      Provider<Context> contextProvider,
      Provider<String> apiKeyProvider,
      Provider<String> eventIdProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RestClient> restClientProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert accessManagerProvider != null;
    this.accessManagerProvider = accessManagerProvider;
    assert persistenceManagerProvider != null;
    this.persistenceManagerProvider = persistenceManagerProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  /**
   * Each field gets its value from a fresh provider call. The assignments don't read one another,
   * so their order has no effect on the result.
   */
  @Override
  public void injectMembers(HoustonProvider instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.apiKey = apiKeyProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.restClient = restClientProvider.get();
    instance.accessManager = accessManagerProvider.get();
    instance.persistenceManager = persistenceManagerProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
  }

  /**
   * Static entry point for wiring code; it passes all eight providers on in the constructor's
   * order.
   */
  public static MembersInjector<HoustonProvider> create(
      Provider<Context> contextProvider,
      Provider<String> apiKeyProvider,
      Provider<String> eventIdProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RestClient> restClientProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new HoustonProvider_MembersInjector(
        contextProvider,
        apiKeyProvider,
        eventIdProvider,
        objectMapperProvider,
        restClientProvider,
        accessManagerProvider,
        persistenceManagerProvider,
        appMetadataHelperProvider);
  }
}
