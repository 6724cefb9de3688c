/*
 * Dagger members injector for ChangeEmailFragment: it stores two field providers and the supertype
 * injector. injectMembers rejects null, runs the supertype injector, then assigns both fields.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector
    implements MembersInjector<ChangeEmailFragment> {
  private final MembersInjector<? super ChangeEmailFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;

  public ChangeEmailFragment_MembersInjector(
      MembersInjector<? super ChangeEmailFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base classes are injected first, and then the two own fields, in this order.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
  }

  public static MembersInjector<ChangeEmailFragment> create(
      MembersInjector<? super ChangeEmailFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider) {
    return new ChangeEmailFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        profileDatasetProvider);
  }
}
