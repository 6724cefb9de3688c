/*
 * Dagger members injector for SessionPollsFragment. After the superclass injector runs, it sets
 * socialProvider, keenHelper and hubSettingsDataset on an existing fragment, asking each provider
 * again on every call.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionPollsFragment_MembersInjector
    implements MembersInjector<SessionPollsFragment> {
  private final MembersInjector<? super SessionPollsFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  /**
   * Each provider must be non-null. The checks are assert statements and run only when assertions
   * are enabled.
   */
  public SessionPollsFragment_MembersInjector(
      MembersInjector<? super SessionPollsFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(SessionPollsFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's three. SessionPollsFragment reads
    // socialProvider and keenHelper from onViewCreated onward, so injection must finish before its
    // view is created.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SessionPollsFragment> create(
      MembersInjector<? super SessionPollsFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new SessionPollsFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        keenHelperProvider,
        hubSettingsDatasetProvider);
  }
}
