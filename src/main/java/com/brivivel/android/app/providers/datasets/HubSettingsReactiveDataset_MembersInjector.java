/*
 * Completes a HubSettingsReactiveDataset in two steps. The supertype injector first fills the
 * members declared by its parent classes, then this class sets socialProvider from its own
 * provider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubSettingsReactiveDataset_MembersInjector
    implements MembersInjector<HubSettingsReactiveDataset> {
  /**
   * The ? super type lets one injector written for a parent class serve this subclass too.
   */
  private final MembersInjector<? super HubSettingsReactiveDataset> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;

  public HubSettingsReactiveDataset_MembersInjector(
      MembersInjector<? super HubSettingsReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(HubSettingsReactiveDataset instance) {
    // Rejects a null target with an explicit message before any provider or the supertype injector
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before this class's own field, so parent state is in place
    // first. An exception from the supertype injector leaves socialProvider unset.
    supertypeInjector.injectMembers(instance);
    // A direct field write, so socialProvider must stay visible within this package. A second
    // injectMembers call reads the provider again and may replace the value.
    instance.socialProvider = socialProviderProvider.get();
  }

  public static MembersInjector<HubSettingsReactiveDataset> create(
      MembersInjector<? super HubSettingsReactiveDataset> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider) {
    return new HubSettingsReactiveDataset_MembersInjector(
        supertypeInjector,
        socialProviderProvider);
  }
}
