/*
 * Assigns the injected fields of an AttendeeInfoController for Dagger: the FlowUtils helper and
 * four datasets, each taken from its own Provider. There is no supertype injector here, so only
 * fields declared on the controller itself are set. AttendeeInfoController_Factory calls this
 * right after constructing each controller, which is how a controller leaves the factory with its
 * datasets in place.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeInfoController_MembersInjector
    implements MembersInjector<AttendeeInfoController> {
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider;

  public AttendeeInfoController_MembersInjector(
      Provider<FlowUtils> flowUtilsProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider) {
    // Each provider is checked only when Java assertions are enabled; with them off, a null
    // provider is stored and throws a NullPointerException when injectMembers calls get on it.
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert leaderboardDatasetProvider != null;
    this.leaderboardDatasetProvider = leaderboardDatasetProvider;
  }

  @Override
  public void injectMembers(AttendeeInfoController instance) {
    // A null controller is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get call per field on every injection. Whether
    // controllers share the returned objects depends on how each Provider is bound, not on this
    // class.
    instance.flowUtils = flowUtilsProvider.get();
    instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.leaderboardDataset = leaderboardDatasetProvider.get();
  }

  /**
   * Static creator taking the same five providers in the same order as the constructor.
   */
  public static MembersInjector<AttendeeInfoController> create(
      Provider<FlowUtils> flowUtilsProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<LeaderboardReactiveDataset> leaderboardDatasetProvider) {
    return new AttendeeInfoController_MembersInjector(
        flowUtilsProvider,
        myAttendeeDatasetProvider,
        badgeTagsDatasetProvider,
        hubSettingsDatasetProvider,
        leaderboardDatasetProvider);
  }
}
