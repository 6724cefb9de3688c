/*
 * Finishes a ProfileReactiveDataset. It lets the parent-class injector fill inherited members
 * first, then writes socialProvider from its own provider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileReactiveDataset_MembersInjector
    implements MembersInjector<ProfileReactiveDataset> {
  /**
   * The ? super type allows one injector for a shared parent class to serve this subclass.
   */
  private final MembersInjector<? super ProfileReactiveDataset> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public ProfileReactiveDataset_MembersInjector(
      MembersInjector<? super ProfileReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(ProfileReactiveDataset instance) {
    // Refuses a null target with an explicit message before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first. If this throws, socialProvider stays unset.
    supertypeInjector.injectMembers(instance);
    // Assigned directly, so the field must be visible within this package. Injecting twice reads
    // the provider twice and may replace the value.
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<ProfileReactiveDataset> create(
      MembersInjector<? super ProfileReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new ProfileReactiveDataset_MembersInjector(supertypeInjector, socialProviderProvider);
  }
}
