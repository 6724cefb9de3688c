package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeFragment_MembersInjector implements MembersInjector<AttendeeFragment> {
  private final MembersInjector<? super AttendeeFragment> supertypeInjector;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AttendeeFragment_MembersInjector(
      MembersInjector<? super AttendeeFragment> supertypeInjector,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert leaderboardDatasetProvider != null;
    this.leaderboardDatasetProvider = leaderboardDatasetProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(AttendeeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.flowUtils = flowUtilsProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.leaderboardDataset = leaderboardDatasetProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<AttendeeFragment> create(
      MembersInjector<? super AttendeeFragment> supertypeInjector,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AttendeeFragment_MembersInjector(
        supertypeInjector,
        flowUtilsProvider,
        reactiveDataFacadeProvider,
        bookmarkControllerProvider,
        badgeTagsDatasetProvider,
        hubSettingsDatasetProvider,
        leaderboardDatasetProvider,
        sharedPreferencesProvider);
  }
}
