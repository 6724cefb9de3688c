/*
 * Dagger factory that builds a TimeLineAgregator from ten injected providers. It stores each
 * provider and, on every get() call, asks each one for an instance and passes the results to the
 * constructor in its parameter order. The static create method is the entry point that wraps the
 * ten providers in a new factory.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeLineAgregator_Factory implements Factory<TimeLineAgregator> {
  private final Provider<HoustonProvider> houstonProvider;

  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

  private final Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider;

  private final Provider<SocialProvider> socialProvider;

  private final Provider<TimeLineCustomItemsProvider> customItemsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<LocalTimelineManager> localTimelineManagerProvider;

  private final Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider;

  public TimeLineAgregator_Factory(
      Provider<HoustonProvider> houstonProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider,
      Provider<SocialProvider> socialProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider) {
    // Java assertions run only when enabled for the runtime; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert houstonProvider != null;
    this.houstonProvider = houstonProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert settingsReactiveDatasetProvider != null;
    this.settingsReactiveDatasetProvider = settingsReactiveDatasetProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert customItemsProvider != null;
    this.customItemsProvider = customItemsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    assert pollsReactiveDatasetProvider != null;
    this.pollsReactiveDatasetProvider = pollsReactiveDatasetProvider;
  }

  /**
   * Builds a new TimeLineAgregator on every call. The argument order must match the constructor's
   * parameters, so adding a dependency means changing the fields, both parameter lists and this
   * call together.
   */
  @Override
  public TimeLineAgregator get() {
    return new TimeLineAgregator(
        houstonProvider.get(),
        reactiveDataFacadeProvider.get(),
        settingsReactiveDatasetProvider.get(),
        socialProvider.get(),
        customItemsProvider.get(),
        preferencesProvider.get(),
        mapperProvider.get(),
        briefcaseHelperProvider.get(),
        localTimelineManagerProvider.get(),
        pollsReactiveDatasetProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a factory that has not
   * created anything yet.
   */
  public static Factory<TimeLineAgregator> create(
      Provider<HoustonProvider> houstonProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider,
      Provider<SocialProvider> socialProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider) {
    return new TimeLineAgregator_Factory(
        houstonProvider, reactiveDataFacadeProvider, settingsReactiveDatasetProvider, socialProvider, customItemsProvider, preferencesProvider, mapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, pollsReactiveDatasetProvider);
  }
}
