/*
 * Fills the five @Inject fields of PostDetailsFragment from Dagger Providers. injectMembers first
 * runs the supertype injector, so BaseAppFragment's members are set before this class's own. It
 * then takes one value from each Provider and assigns it straight to the fragment's
 * package-private fields. A null instance is rejected with NullPointerException before anything is
 * touched. create is a static factory that takes the same six arguments as the constructor.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  private final MembersInjector<? super PostDetailsFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;

  public PostDetailsFragment_MembersInjector(
      MembersInjector<? super PostDetailsFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null Provider is
    // stored without complaint and fails later, when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
  }

  @Override
  public void injectMembers(PostDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so the base class's members are ready before the fragment's own fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called once per field on every injection. Whether it returns a shared instance
    // depends on how the Provider is bound.
    instance.socialProvider = mSocialProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
  }

  public static MembersInjector<PostDetailsFragment> create(
      MembersInjector<? super PostDetailsFragment> supertypeInjector,
      Provider<SocialProvider> mSocialProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<FlowUtils> mFlowUtilsProvider) {  
      return new PostDetailsFragment_MembersInjector(supertypeInjector, mSocialProvider, mReactiveDataFacadeProvider, mHubSettingsReactiveDatasetProvider, mKeenHelperProvider, mFlowUtilsProvider);
  }
}
