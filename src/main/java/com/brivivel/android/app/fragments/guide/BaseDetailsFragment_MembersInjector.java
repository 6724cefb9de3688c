/*
 * Fills the injectable fields of a BaseDetailsFragment for a content type T that must be
 * Identifiable, an AdsTarget and Parcelable. The constructor, reached through create, stores one
 * Provider per field plus an injector for the supertype's fields. injectMembers runs that
 * supertype injector first, then sets the fragment's eight fields from the providers. Nothing is
 * cached here: each injectMembers call asks every provider again, so whether two fragments share a
 * controller or dataset depends only on how each provider is bound.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Parcelable;

import dagger.MembersInjector;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import javax.inject.Provider;

public final class BaseDetailsFragment_MembersInjector<T extends Identifiable & AdsTarget & Parcelable>
    implements MembersInjector<BaseDetailsFragment<T>> {
  /**
   * Covers the fields declared higher up the fragment's hierarchy; the lower-bounded type lets an
   * injector written for a supertype of BaseDetailsFragment<T> be reused for any T.
   */
  private final MembersInjector<? super BaseDetailsFragment<T>> supertypeInjector;
  private final Provider<RatingPanelController> mRatingPanelControllerProvider;
  private final Provider<SessionReminderController> mSessionReminderControllerProvider;
  private final Provider<BookmarkController> mBookmarkControllerProvider;
  private final Provider<GuideActionFabController> mGuideActionFabControllerProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;

  /**
   * Each check is an assert, which only runs when assertions are enabled. Otherwise a null
   * provider is stored as is and fails later with a NullPointerException when injectMembers calls
   * get() on it.
   */
  public BaseDetailsFragment_MembersInjector(
      MembersInjector<? super BaseDetailsFragment<T>> supertypeInjector,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<GuideActionFabController> mGuideActionFabControllerProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRatingPanelControllerProvider != null;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    assert mSessionReminderControllerProvider != null;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mGuideActionFabControllerProvider != null;
    this.mGuideActionFabControllerProvider = mGuideActionFabControllerProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mPersonalSchedulesDatasetProvider != null;
    this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(BaseDetailsFragment<T> instance) {
    // A null target is rejected with an explicit message before anything is injected, so neither
    // the supertype injector nor any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own, so whatever the supertype injects is
    // already in place when the eight fields below are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() runs once per injectMembers call; the assigned value is whatever the provider's
    // binding returns at that moment, not something held by this injector.
    instance.ratingPanel = mRatingPanelControllerProvider.get();
    instance.sessionReminder = mSessionReminderControllerProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.guideActionFab = mGuideActionFabControllerProvider.get();
    instance.houston = mHoustonProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.personalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
  }

  /**
   * The static factory forwards its nine arguments unchanged and in the same order to the
   * constructor; T is inferred from the caller's target type, so the intersection bound never has
   * to be spelled out at the call site.
   */
  public static <T extends Identifiable & AdsTarget & Parcelable> MembersInjector<BaseDetailsFragment<T>> create(
      MembersInjector<? super BaseDetailsFragment<T>> supertypeInjector,
      Provider<RatingPanelController> ratingPanelControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider,
      Provider<HoustonProvider> houstonProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {  
    return new BaseDetailsFragment_MembersInjector<T>(supertypeInjector, ratingPanelControllerProvider, sessionReminderControllerProvider, bookmarkControllerProvider, guideActionFabControllerProvider, houstonProvider, keenHelperProvider, hubSettingsReactiveDatasetProvider, personalSchedulesDatasetProvider);
  }
}
