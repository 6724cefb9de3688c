package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.keen.KeenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger members injector for InteractiveMapFragment. It fills httpClient and keenHelper from
 * their providers.
 */
public final class InteractiveMapFragment_MembersInjector
    implements MembersInjector<InteractiveMapFragment> {
  private final MembersInjector<? super InteractiveMapFragment> supertypeInjector;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  public InteractiveMapFragment_MembersInjector(
      MembersInjector<? super InteractiveMapFragment> supertypeInjector,
      Provider<OkHttpClient> httpClientProvider,
      Provider<KeenHelper> keenHelperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(InteractiveMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, and this class's fields after them.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection. Whether the instance is shared depends on
    // the provider's scope.
    instance.httpClient = httpClientProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }

  public static MembersInjector<InteractiveMapFragment> create(
      MembersInjector<? super InteractiveMapFragment> supertypeInjector,
      Provider<OkHttpClient> httpClientProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new InteractiveMapFragment_MembersInjector(
        supertypeInjector,
        httpClientProvider,
        keenHelperProvider);
  }
}
