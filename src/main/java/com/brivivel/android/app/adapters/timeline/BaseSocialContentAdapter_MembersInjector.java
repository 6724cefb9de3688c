/*
 * Dagger members injector for BaseSocialContentAdapter: it holds one Provider per injected field,
 * and injectMembers writes a value from each provider into the adapter's fields. The supertype
 * injector runs first, so fields declared higher in the class hierarchy are filled before this
 * class's six. The constructor and create build the same object. The injector keeps no state
 * besides its providers, so one instance can inject any number of adapters.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSocialContentAdapter_MembersInjector
    implements MembersInjector<BaseSocialContentAdapter> {
  /**
   * Fills the fields that the supertypes of BaseSocialContentAdapter declare for injection.
   */
  private final MembersInjector<? super BaseSocialContentAdapter> supertypeInjector;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  private final Provider<SocialProvider> mSocialProviderProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

  public BaseSocialContentAdapter_MembersInjector(
      MembersInjector<? super BaseSocialContentAdapter> supertypeInjector,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<SocialProvider> mSocialProviderProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at its first get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
    assert mSocialProviderProvider != null;
    this.mSocialProviderProvider = mSocialProviderProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mLocalTimelineManagerProvider != null;
    this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
  }

  @Override
  public void injectMembers(BaseSocialContentAdapter instance) {
    // A null instance is rejected before any provider is asked, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() is called anew for every injection; whether it returns a shared or a fresh object
    // depends on the provider's binding. The fields are assigned directly from this class, so they
    // must be visible to this package and cannot be private.
    instance.mFlowUtils = mFlowUtilsProvider.get();
    instance.mSocialProvider = mSocialProviderProvider.get();
    instance.mReactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.mHubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.mLocalTimelineManager = mLocalTimelineManagerProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<BaseSocialContentAdapter> create(
      MembersInjector<? super BaseSocialContentAdapter> supertypeInjector,
      Provider<FlowUtils> mFlowUtilsProvider,
      Provider<SocialProvider> mSocialProviderProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
    return new BaseSocialContentAdapter_MembersInjector(
        supertypeInjector,
        mFlowUtilsProvider,
        mSocialProviderProvider,
        mReactiveDataFacadeProvider,
        mHubSettingsReactiveDatasetProvider,
        mAppMetadataHelperProvider,
        mLocalTimelineManagerProvider);
  }
}
