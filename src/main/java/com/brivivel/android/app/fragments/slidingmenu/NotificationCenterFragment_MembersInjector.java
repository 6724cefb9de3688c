/*
 * Fills the injected fields of a NotificationCenterFragment from eight providers and an injector
 * for its superclass. The constructor, or the static create factory that forwards to it, only
 * stores them. injectMembers runs the superclass injector first and then assigns appId, the
 * helpers, the facade, the datasets and houstonProvider from fresh get() calls each time it runs.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  /**
   * Injector for the superclass's fields; it always runs before this class's own assignments.
   */
  private final MembersInjector<? super NotificationCenterFragment> supertypeInjector;
  private final Provider<String> appIdProvider;
  private final Provider<ReminderHelper> mReminderHelperProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<HoustonProvider> mHoustonProvider;

  /**
   * Stores the providers only; no dependency is created until injectMembers is called.
   */
  public NotificationCenterFragment_MembersInjector(
      MembersInjector<? super NotificationCenterFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<ReminderHelper> mReminderHelperProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider) {
    // The asserts check for null only when assertions are enabled; with them off, a null provider
    // shows up later as a NullPointerException on its get() call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert mReminderHelperProvider != null;
    this.mReminderHelperProvider = mReminderHelperProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Rejects a null fragment with a descriptive NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first, so the base fragment's dependencies are in place before
    // these fields are set.
    supertypeInjector.injectMembers(instance);
    // Each get() runs on every injection, so injecting the same fragment again replaces every
    // field with whatever the provider returns at that moment.
    instance.appId = appIdProvider.get();
    instance.reminderHelper = mReminderHelperProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; its arguments are forwarded in the same order.
   */
  public static MembersInjector<NotificationCenterFragment> create(
      MembersInjector<? super NotificationCenterFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<ReminderHelper> mReminderHelperProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider) {
    return new NotificationCenterFragment_MembersInjector(supertypeInjector, appIdProvider, mReminderHelperProvider, mBriefcaseHelperProvider, mAppMetadataHelperProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mHoustonProvider);
  }
}
