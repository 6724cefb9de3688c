/*
 * Dagger members injector for ChangePasswordFragment with one field provider. injectMembers
 * rejects null, runs the supertype injector, then sets socialProvider.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  private final MembersInjector<? super ChangePasswordFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public ChangePasswordFragment_MembersInjector(
      MembersInjector<? super ChangePasswordFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base classes are injected before the own field.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<ChangePasswordFragment> create(
      MembersInjector<? super ChangePasswordFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new ChangePasswordFragment_MembersInjector(supertypeInjector, socialProviderProvider);
  }
}
