/*
 * Sets the dependency fields of an AttendeeSocialController for Dagger: the profile and hub
 * settings datasets, FlowUtils, the SocialProvider and a Jackson ObjectMapper, each pulled from
 * its own Provider. There is no supertype injector, so only the controller's own fields are
 * filled. AttendeeSocialController_Factory runs this right after constructing each controller.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeSocialController_MembersInjector
    implements MembersInjector<AttendeeSocialController> {
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ObjectMapper> objectMapperProvider;

  public AttendeeSocialController_MembersInjector(
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    // Each check runs only when Java assertions are enabled; otherwise a null provider is kept and
    // throws once injectMembers calls get on it.
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public void injectMembers(AttendeeSocialController instance) {
    // A null controller raises a NullPointerException with a message before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens again on every injection; whether the returned objects are shared across
    // controllers is decided by the Provider's binding, not here.
    instance.profileDataset = profileDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.objectMapper = objectMapperProvider.get();
  }

  /**
   * Mirrors the constructor argument for argument.
   */
  public static MembersInjector<AttendeeSocialController> create(
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new AttendeeSocialController_MembersInjector(
        profileDatasetProvider,
        hubSettingsDatasetProvider,
        flowUtilsProvider,
        socialProviderProvider,
        objectMapperProvider);
  }
}
