/*
 * Fills the injectable fields of a SplashActivity from one Provider per field. The constructor
 * stores the supertype injector and the providers, and create is a static factory that wraps the
 * constructor. injectMembers rejects a null activity, runs the supertype injector first, then
 * calls get() on each provider and assigns the result to the matching field. Because get() is
 * called on every injection, whether two activities share an instance depends on how each provider
 * is scoped.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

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

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Injects the fields declared by supertypes; injectMembers runs it before this class sets its
   * own fields.
   */
  private final MembersInjector<? super SplashActivity> supertypeInjector;
  /**
   * Each provider below feeds exactly one SplashActivity field of the same type, in the order
   * injectMembers assigns them.
   */
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<AccessManager> mAccessManagerProvider;
  private final Provider<SharedPreferences> mPreferencesProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<? super SplashActivity> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<AccessManager> mAccessManagerProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<FlowUtils> mFlowUtilsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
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
    // A null target fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The view fields loadingTextView and splashImageView are not set here, because ButterKnife
    // binds them in onCreate.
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

  /**
   * Static factory taking the same arguments in the same order as the constructor; it returns the
   * instance as the MembersInjector interface.
   */
  public static MembersInjector<SplashActivity> create(
      MembersInjector<? super SplashActivity> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<AccessManager> mAccessManagerProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<FlowUtils> mFlowUtilsProvider) {
    return new SplashActivity_MembersInjector(
        supertypeInjector, mHoustonProvider, mSocialProvider, mKeenHelperProvider, mAppMetadataHelperProvider, mHubSettingsReactiveDatasetProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mAccessManagerProvider, mPreferencesProvider, mMapperProvider, mFlowUtilsProvider);
  }
}
