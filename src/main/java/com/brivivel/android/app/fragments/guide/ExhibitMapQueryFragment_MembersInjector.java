package com.brivivel.android.app.fragments.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Sets the fragment's injected fields: first all that the supertype injector sets, then
 * httpClient.
 */
public final class ExhibitMapQueryFragment_MembersInjector
    implements MembersInjector<ExhibitMapQueryFragment> {
  private final MembersInjector<? super ExhibitMapQueryFragment> supertypeInjector;
  private final Provider<OkHttpClient> httpClientProvider;

  public ExhibitMapQueryFragment_MembersInjector(
      MembersInjector<? super ExhibitMapQueryFragment> supertypeInjector,
      Provider<OkHttpClient> httpClientProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(ExhibitMapQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are assigned before httpClient.
    supertypeInjector.injectMembers(instance);
    instance.httpClient = httpClientProvider.get();
  }

  public static MembersInjector<ExhibitMapQueryFragment> create(
      MembersInjector<? super ExhibitMapQueryFragment> supertypeInjector,
      Provider<OkHttpClient> httpClientProvider) {
    return new ExhibitMapQueryFragment_MembersInjector(supertypeInjector, httpClientProvider);
  }
}
