/*
 * Fills the injectable fields of a BadgePanelFragment from providers held since construction. Each
 * injectMembers call first passes the fragment to the supertype injector, then calls get once on
 * each of the eight field providers and assigns each result straight to the matching fragment
 * field. The same providers serve every call, so whether two fragments receive the same object or
 * separate ones depends on each provider, not on this class. Instances come from the constructor
 * or from the static create factory, which only delegates to it.
 */
package com.brivivel.android.app.fragments.settings;

import dagger.MembersInjector;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class BadgePanelFragment_MembersInjector implements MembersInjector<BadgePanelFragment> {
  /**
   * Injector for the fragment's superclasses. injectMembers runs it before assigning this class's
   * own fields.
   */
  private final MembersInjector<? super BadgePanelFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<OkHttpClient> mOkHttpClientProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  public BadgePanelFragment_MembersInjector(MembersInjector<? super BadgePanelFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null provider is
    // stored here and only fails with a NullPointerException later, when injectMembers calls get
    // on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mBadgeTagsReactiveDatasetProvider != null;
    this.mBadgeTagsReactiveDatasetProvider = mBadgeTagsReactiveDatasetProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(BadgePanelFragment instance) {
    // A null fragment is rejected before the supertype injector or any provider is called, so a
    // failed call never triggers a get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass fields below, so they are already in place
    // when the fragment's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called once per injection, in field declaration order. An exception
    // from one get leaves the fields after it unassigned.
    instance.socialProvider = mSocialProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.httpClient = mOkHttpClientProvider.get();
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.badgeTagsDataset = mBadgeTagsReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  /**
   * Static factory with the same parameters in the same order as the constructor. It delegates to
   * the constructor, so the same null asserts apply.
   */
  public static MembersInjector<BadgePanelFragment> create(
      MembersInjector<? super BadgePanelFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
      return new BadgePanelFragment_MembersInjector(supertypeInjector, mSocialProvider, mHoustonProvider, mOkHttpClientProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mBadgeTagsReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider);
  }
}
