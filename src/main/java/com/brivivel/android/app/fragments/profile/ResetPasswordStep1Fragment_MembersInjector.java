/*
 * Sets the injectable fields of a ResetPasswordStep1Fragment for Dagger. The supertype injector
 * fills the fields inherited from superclasses first, and then socialProvider is assigned from its
 * Provider.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordStep1Fragment_MembersInjector
    implements MembersInjector<ResetPasswordStep1Fragment> {
  private final MembersInjector<? super ResetPasswordStep1Fragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public ResetPasswordStep1Fragment_MembersInjector(
      MembersInjector<? super ResetPasswordStep1Fragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(ResetPasswordStep1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, so every inherited dependency is
    // in place by the time socialProvider is assigned on the same instance.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<ResetPasswordStep1Fragment> create(
      MembersInjector<? super ResetPasswordStep1Fragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new ResetPasswordStep1Fragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider);
  }
}
