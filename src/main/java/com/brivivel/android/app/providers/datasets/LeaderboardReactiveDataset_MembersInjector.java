/*
 * Finishes a LeaderboardReactiveDataset by running the parent-class injector first and then
 * writing socialProvider from its own provider. Both steps use the same instance, which must
 * already be constructed.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardReactiveDataset_MembersInjector
    implements MembersInjector<LeaderboardReactiveDataset> {
  /**
   * Accepts an injector for any supertype, so members inherited from a shared parent class are
   * filled by one common injector.
   */
  private final MembersInjector<? super LeaderboardReactiveDataset> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public LeaderboardReactiveDataset_MembersInjector(
      MembersInjector<? super LeaderboardReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(LeaderboardReactiveDataset instance) {
    // Null targets are refused with a clear message before either injection step starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members come first. If this call throws, socialProvider is never written.
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call reads the provider afresh, so repeated injection can swap in a
    // different SocialProvider.
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<LeaderboardReactiveDataset> create(
      MembersInjector<? super LeaderboardReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new LeaderboardReactiveDataset_MembersInjector(
        supertypeInjector,
        socialProviderProvider);
  }
}
