/*
 * Fills the injectable fields of a BaseLoginFragment from Dagger providers. The static create
 * method builds an injector from a supertype injector plus twelve providers. injectMembers first
 * lets the supertype injector fill the inherited fields, then assigns each of this class's fields
 * from its provider's get(). The providers are kept for the injector's whole lifetime, so every
 * injectMembers call asks them again; whether a field receives a shared or a new object depends on
 * how that provider is bound.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One instance can inject any number of fragments, because it holds only providers and no
 * per-fragment state.
 */
public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
  /**
   * Covers the fields declared in superclasses; it may be an injector for any supertype, which is
   * why the wildcard is used.
   */
  private final MembersInjector<? super BaseLoginFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  /**
   * A plain String provider, so the caller of create decides which String binding supplies the app
   * id.
   */
  private final Provider<String> appIdProvider;

  public BaseLoginFragment_MembersInjector(
      MembersInjector<? super BaseLoginFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<String> appIdProvider) {
    // The asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // here and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mPersonalSchedulesDatasetProvider != null;
    this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    // A null fragment is rejected before any provider is consulted, so no dependency is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before this class's own, so the subclass assignments below always
    // run last.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() is called exactly once per injection. The direct field writes require
    // these fields to be non-private, which works because this class shares the fragment's
    // package.
    instance.socialProvider = mSocialProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.personalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.myAttendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    instance.objectMapper = mMapperProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
    instance.appId = appIdProvider.get();
  }

  /**
   * Only wraps the constructor, so the arguments must follow the same order as the constructor's
   * parameter list.
   */
  public static MembersInjector<BaseLoginFragment> create(
      MembersInjector<? super BaseLoginFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<String> appIdProvider) {
    return new BaseLoginFragment_MembersInjector(supertypeInjector, mSocialProvider, mHubSettingsReactiveDatasetProvider, mHoustonProvider, mPersonalSchedulesDatasetProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mMyAttendeeDatasetProvider, mReactiveDataFacadeProvider, mMapperProvider, mAppMetadataHelperProvider, mFlowUtilsProvider, appIdProvider);
  }
}
