/*
 * Dagger Factory that builds a RatingPanelController from seven Providers. The constructor stores
 * them, and each get call asks every provider for a value and passes them to the controller
 * constructor in a fixed order. Because get queries the providers every time, whether
 * collaborators are shared depends on how those providers are scoped, not on this class. The event
 * id reaches the controller as a plain String from eventIdProvider.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPanelController_Factory implements Factory<RatingPanelController> {
  private final Provider<SocialProvider> socialProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider;

  public RatingPanelController_Factory(
      Provider<SocialProvider> socialProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<String> eventIdProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException inside get.
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert hubSettingsReactiveDatasetProvider != null;
    this.hubSettingsReactiveDatasetProvider = hubSettingsReactiveDatasetProvider;
  }

  @Override
  public RatingPanelController get() {
    // Every provider is queried on each call, so each get returns a newly constructed controller.
    return new RatingPanelController(
        socialProvider.get(),
        reactiveDataFacadeProvider.get(),
        briefcaseHelperProvider.get(),
        appMetadataHelperProvider.get(),
        flowUtilsProvider.get(),
        eventIdProvider.get(),
        hubSettingsReactiveDatasetProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory and adds no caching.
   */
  public static Factory<RatingPanelController> create(
      Provider<SocialProvider> socialProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<String> eventIdProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {
    return new RatingPanelController_Factory(
        socialProvider,
        reactiveDataFacadeProvider,
        briefcaseHelperProvider,
        appMetadataHelperProvider,
        flowUtilsProvider,
        eventIdProvider,
        hubSettingsReactiveDatasetProvider);
  }
}
