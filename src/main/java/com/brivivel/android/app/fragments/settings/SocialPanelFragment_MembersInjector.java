/*
 * Dagger members injector for SocialPanelFragment. It keeps one Provider per injected field. In
 * injectMembers it runs the superclass injector, then sets dataFacade, profileDataset,
 * hubSettingsDataset, objectMapper and socialProvider on the given fragment. Nothing is cached
 * here: every injectMembers call asks each provider again, so any sharing across fragments follows
 * the providers' scopes.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialPanelFragment_MembersInjector
    implements MembersInjector<SocialPanelFragment> {
  private final MembersInjector<? super SocialPanelFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<SocialProvider> socialProviderProvider;

  /**
   * All six arguments are required. The null checks are asserts, active only when the JVM runs
   * with assertions enabled.
   */
  public SocialPanelFragment_MembersInjector(
      MembersInjector<? super SocialPanelFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SocialProvider> socialProviderProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
  }

  @Override
  public void injectMembers(SocialPanelFragment instance) {
    // A null target throws before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector goes first so base-class fields are ready. The assignments after it
    // need those fields to be visible inside the package, since they are set directly rather than
    // through setters.
    supertypeInjector.injectMembers(instance);
    instance.dataFacade = dataFacadeProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    // The ObjectMapper comes from its own provider, so the fragment uses whichever mapper the
    // graph binds, with that mapper's configuration.
    instance.objectMapper = objectMapperProvider.get();
    instance.socialProvider = socialProviderProvider.get();
  }

  /**
   * Static form of the constructor.
   */
  public static MembersInjector<SocialPanelFragment> create(
      MembersInjector<? super SocialPanelFragment> supertypeInjector,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SocialProvider> socialProviderProvider) {
    return new SocialPanelFragment_MembersInjector(
        supertypeInjector,
        dataFacadeProvider,
        profileDatasetProvider,
        hubSettingsDatasetProvider,
        objectMapperProvider,
        socialProviderProvider);
  }
}
