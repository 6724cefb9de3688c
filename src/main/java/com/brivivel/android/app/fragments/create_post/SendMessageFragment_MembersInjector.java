/*
 * Gives a SendMessageFragment the five fields it declares itself. The profileDataset field
 * inherited from BasePostFragment is not set here but left to the supertype injector, which runs
 * first. sendMessage calls localTimelineManager without a null check, so injection has to be done
 * before the send menu item is tapped.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageFragment_MembersInjector
    implements MembersInjector<SendMessageFragment> {
  private final MembersInjector<? super SendMessageFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public SendMessageFragment_MembersInjector(
      MembersInjector<? super SendMessageFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // Active only when assertions are enabled; otherwise a null provider is kept until
    // injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(SendMessageFragment instance) {
    // A null fragment fails here, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields from BasePostFragment and above are set before the five below.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    // The manager that queues the post and closes the loop for sendMessage; every photo or text
    // post goes through it.
    instance.localTimelineManager = localTimelineManagerProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  /**
   * Static factory mirroring the constructor's six arguments in the same order.
   */
  public static MembersInjector<SendMessageFragment> create(
      MembersInjector<? super SendMessageFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new SendMessageFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        objectMapperProvider,
        flowUtilsProvider,
        localTimelineManagerProvider,
        hubSettingsDatasetProvider);
  }
}
