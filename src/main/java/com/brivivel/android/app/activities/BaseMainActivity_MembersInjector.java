/*
 * Fills BaseMainActivity's injected fields: it runs the superclass injector first, then sets the
 * metadata helper, social provider, badge dataset and hub settings dataset from their providers.
 * create builds it from those five collaborators.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

public final class BaseMainActivity_MembersInjector implements dagger.MembersInjector<BaseMainActivity> {
  private final dagger.MembersInjector<BaseMainWtfActivity> supertypeInjector;
  private final javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final javax.inject.Provider<SocialProvider> mSocialProvider;
  private final javax.inject.Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  public BaseMainActivity_MembersInjector(
      dagger.MembersInjector<BaseMainWtfActivity> supertypeInjector,
      javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      javax.inject.Provider<SocialProvider> mSocialProvider,
      javax.inject.Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    // assert checks run only when JVM assertions are enabled; otherwise a null here surfaces
    // later, as a NullPointerException at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    if (instance == null) {
      // Injecting into null is rejected at once, before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields such as houstonProvider are set before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared or a new instance depends on
    // how each binding is scoped.
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  public static dagger.MembersInjector<BaseMainActivity> create(
      dagger.MembersInjector<BaseMainWtfActivity> supertypeInjector,
      javax.inject.Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      javax.inject.Provider<SocialProvider> mSocialProvider,
      javax.inject.Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      javax.inject.Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
      return new BaseMainActivity_MembersInjector(supertypeInjector, mAppMetadataHelperProvider, mSocialProvider, mBadgeReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider);
  }
}
