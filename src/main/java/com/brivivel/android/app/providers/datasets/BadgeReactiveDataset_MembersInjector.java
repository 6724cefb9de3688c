/*
 * Fills the injectable fields of an already built BadgeReactiveDataset. It first lets the
 * supertype injector handle inherited members, then assigns socialProvider from its provider. The
 * factory calls it right after the constructor.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BadgeReactiveDataset_MembersInjector
    implements MembersInjector<BadgeReactiveDataset> {
  private final MembersInjector<? super BadgeReactiveDataset>
      supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;

  public BadgeReactiveDataset_MembersInjector(
      MembersInjector<? super BadgeReactiveDataset>
          supertypeInjector,
      Provider<SocialProvider> mSocialProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
  }

  @Override
  public void injectMembers(BadgeReactiveDataset instance) {
    // A null instance fails at once with a clear message instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, matching the order of
    // construction.
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether every dataset shares one SocialProvider depends on
    // that provider's scope.
    instance.socialProvider = mSocialProvider.get();
  }

  public static MembersInjector<BadgeReactiveDataset> create(
      MembersInjector<? super BadgeReactiveDataset>
          supertypeInjector,
      Provider<SocialProvider> mSocialProvider) {
    return new BadgeReactiveDataset_MembersInjector(
        supertypeInjector,
        mSocialProvider);
  }
}
