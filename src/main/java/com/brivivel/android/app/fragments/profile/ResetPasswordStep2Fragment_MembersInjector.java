/*
 * Fills a ResetPasswordStep2Fragment's injectable fields for Dagger. It passes the fields declared
 * in its supertypes to supertypeInjector first, then assigns socialProvider from its Provider.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordStep2Fragment_MembersInjector
    implements MembersInjector<ResetPasswordStep2Fragment> {
  private final MembersInjector<? super ResetPasswordStep2Fragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public ResetPasswordStep2Fragment_MembersInjector(
      MembersInjector<? super ResetPasswordStep2Fragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    // These checks are active only with Java assertions enabled; without them a null argument is
    // stored and fails when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(ResetPasswordStep2Fragment instance) {
    // Rejects a null fragment up front with a descriptive NullPointerException instead of letting
    // it fail inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<ResetPasswordStep2Fragment> create(
      MembersInjector<? super ResetPasswordStep2Fragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new ResetPasswordStep2Fragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider);
  }
}
