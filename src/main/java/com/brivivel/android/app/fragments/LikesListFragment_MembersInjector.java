/*
 * Fills the five injected fields of LikesListFragment from their providers. It first runs the
 * supertype injector, so fields of the base classes are set before these. Each call to
 * injectMembers calls get() on every provider, so whether instances are shared depends on the
 * providers' own scope. The asserts in the constructor only check anything when Java assertions
 * are enabled, while the null check on the instance always runs.
 */
package com.brivivel.android.app.fragments;

import dagger.MembersInjector;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
    private final MembersInjector<? super LikesListFragment> supertypeInjector;
    private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
    private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
    private final Provider<BookmarkController> mBookmarkControllerProvider;
    private final Provider<SocialProvider> mSocialProvider;
    private final Provider<FlowUtils> mFlowUtilsProvider;

  public LikesListFragment_MembersInjector(MembersInjector<? super LikesListFragment> supertypeInjector,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<FlowUtils> mFlowUtilsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<LikesListFragment> create(MembersInjector<? super LikesListFragment> supertypeInjector, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider, Provider<BookmarkController> mBookmarkControllerProvider, Provider<SocialProvider> mSocialProvider, Provider<FlowUtils> mFlowUtilsProvider) {  
    return new LikesListFragment_MembersInjector(supertypeInjector, mReactiveDataFacadeProvider, mHubSettingsReactiveDatasetProvider, mBookmarkControllerProvider, mSocialProvider, mFlowUtilsProvider);
  }
}
