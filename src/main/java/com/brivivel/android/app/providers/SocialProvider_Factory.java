/*
 * Builds SocialProvider objects on request. get() reads one value from each of six providers and
 * passes them, in a fixed order, to the SocialProvider constructor. It then hands the new object
 * to a members injector, which fills the fields the constructor does not take. The static create
 * method only wraps the constructor, so callers can hold the result as a plain Factory.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rpc.RpcApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialProvider_Factory implements Factory<SocialProvider> {
  private final MembersInjector<SocialProvider> socialProviderMembersInjector;
  /**
   * The three String providers share one type, so only their position in the constructor call
   * tells them apart. Swapping two would still compile but would feed the wrong string into
   * SocialProvider.
   */
  private final Provider<String> appIdProvider;
  private final Provider<String> apiKeyProvider;
  private final Provider<String> eventKeyProvider;
  private final Provider<Boolean> isSingleProvider;
  private final Provider<RpcApiClient> apiClientProvider;
  private final Provider<PersistenceManager> managerProvider;

  public SocialProvider_Factory(
      MembersInjector<SocialProvider> socialProviderMembersInjector,
      Provider<String> appIdProvider,
      Provider<String> apiKeyProvider,
      Provider<String> eventKeyProvider,
      Provider<Boolean> isSingleProvider,
      Provider<RpcApiClient> apiClientProvider,
      Provider<PersistenceManager> managerProvider) {
    // These checks are asserts, so they run only when assertions are enabled. Otherwise a null
    // provider is stored without complaint and fails later, with a NullPointerException, on the
    // first get().
    assert socialProviderMembersInjector != null;
    this.socialProviderMembersInjector = socialProviderMembersInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert eventKeyProvider != null;
    this.eventKeyProvider = eventKeyProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public SocialProvider get() {
    // Each call to get() asks every provider again. Whether two SocialProvider objects share one
    // RpcApiClient or PersistenceManager depends on how those providers are bound, not on this
    // class.
    SocialProvider instance = new SocialProvider(
        appIdProvider.get(),
        apiKeyProvider.get(),
        eventKeyProvider.get(),
        isSingleProvider.get(),
        apiClientProvider.get(),
        managerProvider.get());
    // Injection comes after construction, so the injected fields are still unset while the
    // SocialProvider constructor runs. If a provider or the constructor throws, injection is
    // skipped and nothing is returned.
    socialProviderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SocialProvider> create(
      MembersInjector<SocialProvider> socialProviderMembersInjector,
      Provider<String> appIdProvider,
      Provider<String> apiKeyProvider,
      Provider<String> eventKeyProvider,
      Provider<Boolean> isSingleProvider,
      Provider<RpcApiClient> apiClientProvider,
      Provider<PersistenceManager> managerProvider) {
    return new SocialProvider_Factory(
        socialProviderMembersInjector,
        appIdProvider,
        apiKeyProvider,
        eventKeyProvider,
        isSingleProvider,
        apiClientProvider,
        managerProvider);
  }
}
