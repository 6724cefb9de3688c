package com.brivivel.android.app.activities;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import b.b_2;
import d.a.a_2;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.AccessManager;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SplashActivity_MembersInjector implements b_2<SplashActivity> {
  private final b_2<AppCompatActivity> supertypeInjector;
  private final a_2<HoustonProvider> mHoustonProvider;
  private final a_2<SocialProvider> mSocialProvider;
  private final a_2<KeenHelper> mKeenHelperProvider;
  private final a_2<AppMetadataHelper> mAppMetadataHelperProvider;
  private final a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final a_2<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final a_2<AccessManager> mAccessManagerProvider;
  private final a_2<SharedPreferences> mPreferencesProvider;
  private final a_2<ObjectMapper> mMapperProvider;
  private final a_2<FlowUtils> mFlowUtilsProvider;

  public SplashActivity_MembersInjector(
      b_2<AppCompatActivity> supertypeInjector,
      a_2<HoustonProvider> mHoustonProvider,
      a_2<SocialProvider> mSocialProvider,
      a_2<KeenHelper> mKeenHelperProvider,
      a_2<AppMetadataHelper> mAppMetadataHelperProvider,
      a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      a_2<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      a_2<AccessManager> mAccessManagerProvider,
      a_2<SharedPreferences> mPreferencesProvider,
      a_2<ObjectMapper> mMapperProvider,
      a_2<FlowUtils> mFlowUtilsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mAccessManagerProvider != null;
    this.mAccessManagerProvider = mAccessManagerProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.accessManager = mAccessManagerProvider.get();
    instance.preferences = mPreferencesProvider.get();
    instance.objectMapper = mMapperProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
  }

  public static b_2<SplashActivity> create(
      b_2<AppCompatActivity> supertypeInjector,
      a_2<HoustonProvider> mHoustonProvider,
      a_2<SocialProvider> mSocialProvider,
      a_2<KeenHelper> mKeenHelperProvider,
      a_2<AppMetadataHelper> mAppMetadataHelperProvider,
      a_2<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      a_2<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      a_2<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      a_2<AccessManager> mAccessManagerProvider,
      a_2<SharedPreferences> mPreferencesProvider,
      a_2<ObjectMapper> mMapperProvider,
      a_2<FlowUtils> mFlowUtilsProvider) {
    return new SplashActivity_MembersInjector(
        supertypeInjector, mHoustonProvider, mSocialProvider, mKeenHelperProvider, mAppMetadataHelperProvider, mHubSettingsReactiveDatasetProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mAccessManagerProvider, mPreferencesProvider, mMapperProvider, mFlowUtilsProvider);
  }
}
