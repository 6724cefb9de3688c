/*
 * Fills the injected fields of a BaseNavigationDrawerActivity. Each injection first runs the
 * supertype's injector and then sets metadataHelper, eventId and appId from their own providers.
 * The static create factory only calls the constructor.
 */
package com.brivivel.android.app.activities.base;

import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNavigationDrawerActivity_MembersInjector
    implements MembersInjector<BaseNavigationDrawerActivity> {
  private final MembersInjector<? super BaseNavigationDrawerActivity> supertypeInjector;
  private final Provider<AppMetadataHelper> metadataHelperProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<String> appIdProvider;

  /**
   * eventId and appId both come from a Provider<String>, so only the argument order tells them
   * apart; swapping the two arguments would silently swap the values.
   */
  public BaseNavigationDrawerActivity_MembersInjector(
      MembersInjector<? super BaseNavigationDrawerActivity> supertypeInjector,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(BaseNavigationDrawerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled first, so this class's own fields are set after everything
    // further up the hierarchy.
    supertypeInjector.injectMembers(instance);
    // get() is called on each provider every time injectMembers runs; whether that yields a shared
    // or a new object depends on the provider it was given.
    instance.metadataHelper = metadataHelperProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.appId = appIdProvider.get();
  }

  public static MembersInjector<BaseNavigationDrawerActivity> create(
      MembersInjector<? super BaseNavigationDrawerActivity> supertypeInjector,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<String> eventIdProvider,
      Provider<String> appIdProvider) {
    return new BaseNavigationDrawerActivity_MembersInjector(
        supertypeInjector,
        metadataHelperProvider,
        eventIdProvider,
        appIdProvider);
  }
}
