/*
 * Fills the dependency fields of a LeftMenuFragment from a fixed set of providers. The
 * constructor, or the static create factory that only forwards to it, stores one injector for the
 * superclass and sixteen providers. injectMembers first delegates to the superclass injector, then
 * assigns each fragment field from its provider's get(). Providers are held rather than values, so
 * every injection asks each provider again, and the binding behind it decides whether the fragment
 * gets a shared or a fresh object.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  /**
   * Injector for the fields declared on LeftMenuFragment's superclasses; it runs before this class
   * assigns its own fields.
   */
  private final MembersInjector<? super LeftMenuFragment> supertypeInjector;
  /**
   * This and mEventIdProvider are both Provider<String>, so the compiler cannot catch them being
   * passed in swapped order; only their position in the constructor tells them apart.
   */
  private final Provider<String> mAppIdProvider;
  private final Provider<String> mEventIdProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<ChatReactiveDataset> mChatReactiveDatasetProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  /**
   * Supplies the SharedPreferences that injectMembers stores in the fragment's sharedPreferences
   * field.
   */
  private final Provider<SharedPreferences> mGlobalPrefsProvider;
  private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;

  /**
   * Only keeps the providers for later injections; nothing is fetched here, so building the
   * injector does no provider work.
   */
  public LeftMenuFragment_MembersInjector(
      MembersInjector<? super LeftMenuFragment> supertypeInjector,
      Provider<String> mAppIdProvider,
      Provider<String> mEventIdProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; with them off, a
    // null provider is stored and fails later, as a NullPointerException at its get() call in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppIdProvider != null;
    this.mAppIdProvider = mAppIdProvider;
    assert mEventIdProvider != null;
    this.mEventIdProvider = mEventIdProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mChatReactiveDatasetProvider != null;
    this.mChatReactiveDatasetProvider = mChatReactiveDatasetProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mGlobalPrefsProvider != null;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    assert mPersonalSchedulesDatasetProvider != null;
    this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(LeftMenuFragment instance) {
    // A null fragment fails here with a clear message, before the superclass injector or any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the superclass-level dependencies are in place
    // before the assignments below run.
    supertypeInjector.injectMembers(instance);
    // Each assignment calls get() at injection time; injecting the same fragment twice fetches
    // every value again and overwrites the earlier ones.
    instance.appId = mAppIdProvider.get();
    instance.eventId = mEventIdProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.chatDataset = mChatReactiveDatasetProvider.get();
    instance.attendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.sharedPreferences = mGlobalPrefsProvider.get();
    instance.personalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor; callers must keep the
   * same order, above all for the two String providers, which the compiler cannot tell apart.
   */
  public static MembersInjector<LeftMenuFragment> create(
      MembersInjector<? super LeftMenuFragment> supertypeInjector,
      Provider<String> mAppIdProvider,
      Provider<String> mEventIdProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider) {
    return new LeftMenuFragment_MembersInjector(supertypeInjector, mAppIdProvider, mEventIdProvider, mHoustonProvider, mReactiveDataFacadeProvider, mBadgeReactiveDatasetProvider, mBriefcaseHelperProvider, mChatReactiveDatasetProvider, mMyAttendeeDatasetProvider, mProfileReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider, mSocialProvider, mKeenHelperProvider, mFlowUtilsProvider, mAppMetadataHelperProvider, mGlobalPrefsProvider, mPersonalSchedulesDatasetProvider);
  }
}
