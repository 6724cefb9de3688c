/*
 * Injects a WebViewFeatureFragment: the supertype injector fills inherited fields first, then the
 * fragment's HoustonProvider and SharedPreferences fields are set from their providers. The
 * providers are fixed when the injector is built, through the constructor or create, and each is
 * asked once per injection.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.HoustonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFeatureFragment_MembersInjector
    implements MembersInjector<WebViewFeatureFragment> {
  private final MembersInjector<? super WebViewFeatureFragment> supertypeInjector;
  /**
   * Holds the provider of a HoustonProvider; its get() result lands in the fragment's
   * houstonProvider field, which onViewCreated later subscribes to.
   */
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WebViewFeatureFragment_MembersInjector(
      MembersInjector<? super WebViewFeatureFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only when assertions are enabled; otherwise null providers are stored and fail later
    // at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(WebViewFeatureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = houstonProviderProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<WebViewFeatureFragment> create(
      MembersInjector<? super WebViewFeatureFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WebViewFeatureFragment_MembersInjector(
        supertypeInjector,
        houstonProviderProvider,
        sharedPreferencesProvider);
  }
}
