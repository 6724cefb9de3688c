/*
 * Fills a RequestADemoFragment's houstonProvider from its provider after running the
 * BaseAppFragment injector, so base members are set first. The provider is stored at construction
 * and queried on each injection.
 */
package com.brivivel.android.app.fragments;

import dagger.MembersInjector;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;

import javax.inject.Provider;

public final class RequestADemoFragment_MembersInjector implements MembersInjector<RequestADemoFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;

  public RequestADemoFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {  
    // The null checks are asserts and take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
  }

  @Override
  public void injectMembers(RequestADemoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so every injection takes the provider's current value.
    instance.houstonProvider = mHoustonProvider.get();
  }

  public static MembersInjector<RequestADemoFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {  
    return new RequestADemoFragment_MembersInjector(supertypeInjector, mHoustonProvider);
  }
}
