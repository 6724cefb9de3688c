/*
 * Injects a BaseLogoutFragment: after the supertype injector fills inherited fields, it sets the
 * fragment's app id, SocialProvider, ReactiveDataFacade and ProfileReactiveDataset from providers
 * given at construction. Each injection calls every provider's get() once, in declaration order,
 * and the injector holds no per-fragment state.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLogoutFragment_MembersInjector
    implements MembersInjector<BaseLogoutFragment> {
  private final MembersInjector<? super BaseLogoutFragment> supertypeInjector;
  /**
   * The app id arrives through a bare String provider, so which string is injected depends
   * entirely on the binding passed in here; it is read once per injection and not refreshed
   * afterwards.
   */
  private final Provider<String> appIdProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;

  public BaseLogoutFragment_MembersInjector(
      MembersInjector<? super BaseLogoutFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    // Checked only when assertions are enabled; otherwise a null provider stays stored until get()
    // throws.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
  }

  @Override
  public void injectMembers(BaseLogoutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields first, then the four logout dependencies; a throwing provider stops the
    // remaining assignments.
    supertypeInjector.injectMembers(instance);
    instance.appId = appIdProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
  }

  public static MembersInjector<BaseLogoutFragment> create(
      MembersInjector<? super BaseLogoutFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    return new BaseLogoutFragment_MembersInjector(
        supertypeInjector,
        appIdProvider,
        socialProviderProvider,
        reactiveDataFacadeProvider,
        profileDatasetProvider);
  }
}
