/*
 * Fills the injected fields of an InsightsActivity: injectMembers runs the supertype injector for
 * inherited members, then sets appId and isSingle from their providers. The fields have package
 * access and are assigned directly, which works because this injector sits in the same package as
 * the activity.
 */
package com.brivivel.android.app.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightsActivity_MembersInjector implements MembersInjector<InsightsActivity> {
  private final MembersInjector<? super InsightsActivity> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<Boolean> isSingleProvider;

  public InsightsActivity_MembersInjector(
      MembersInjector<? super InsightsActivity> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
  }

  @Override
  public void injectMembers(InsightsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited members are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.appId = appIdProvider.get();
    // isSingleProvider yields a Boolean that is unboxed into the primitive field, so a provider
    // returning null would throw a NullPointerException here.
    instance.isSingle = isSingleProvider.get();
  }

  public static MembersInjector<InsightsActivity> create(
      MembersInjector<? super InsightsActivity> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<Boolean> isSingleProvider) {
    return new InsightsActivity_MembersInjector(supertypeInjector, appIdProvider, isSingleProvider);
  }
}
