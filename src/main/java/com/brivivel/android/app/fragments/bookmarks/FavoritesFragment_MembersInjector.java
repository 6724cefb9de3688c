/*
 * Dagger member injector for FavoritesFragment. It holds one Provider per injected field.
 * injectMembers first runs the supertype injector, then calls get on each provider and assigns the
 * result to the fragment's package-private field of the same role. create is the static factory
 * that builds the injector from the same providers in the same order as the constructor. The
 * fragment's onCreate relies on this having filled every field before onViewCreated uses them.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  /**
   * Injects the fields declared by FavoritesFragment's superclasses. It runs before this class's
   * own fields are assigned.
   */
  private final MembersInjector<? super FavoritesFragment> supertypeInjector;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<BookmarkController> mBookmarkControllerProvider;
  private final Provider<SessionReminderController> mSessionReminderControllerProvider;

  /**
   * Parameter order must match create and the component that calls it, since all providers are
   * passed positionally.
   */
  public FavoritesFragment_MembersInjector(
      MembersInjector<? super FavoritesFragment> supertypeInjector,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider would
    // fail only later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mSessionReminderControllerProvider != null;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Rejects a null fragment explicitly, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the fragment's own fields are assigned after its
    // base class is set up.
    supertypeInjector.injectMembers(instance);
    // Each get is called on every injection, so whether the fragment shares an instance with
    // others depends on each provider's scope.
    instance.keenHelper = mKeenHelperProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.sessionReminderController = mSessionReminderControllerProvider.get();
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<FavoritesFragment> create(
      MembersInjector<? super FavoritesFragment> supertypeInjector,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider) {  
      return new FavoritesFragment_MembersInjector(supertypeInjector, mKeenHelperProvider, mHoustonProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider, mAppMetadataHelperProvider, briefcaseHelperProvider, mBookmarkControllerProvider, mSessionReminderControllerProvider);
  }
}
