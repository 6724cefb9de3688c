/*
 * Dagger members injector that fills ChatFragment's package-visible service fields, each from its
 * own Provider. The constructor stores the supertype injector and the nine providers.
 * injectMembers first runs the supertype injector for inherited fields, then calls get() on each
 * provider in declaration order and assigns the result. Each injection therefore asks every
 * provider again, and the provider decides whether that yields a fresh or a shared value. create
 * is a static factory that passes its arguments straight to the constructor.
 */
package com.brivivel.android.app.fragments;

import dagger.MembersInjector;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Runs first in injectMembers, so inherited fields are set before this class's own fields.
   */
  private final MembersInjector<? super ChatFragment> supertypeInjector;
  private final Provider<ChatReactiveDataset> mChatReactiveDatasetProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<ChatController> mChatControllerProvider;
  private final Provider<String> mEventIdProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  /**
   * Its value is unboxed into the primitive isSingle field, so a provider that returns null would
   * throw NullPointerException during injectMembers.
   */
  private final Provider<Boolean> isSingleProvider;

  public ChatFragment_MembersInjector(
      MembersInjector<? super ChatFragment> supertypeInjector,
      Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<ChatController> mChatControllerProvider,
      Provider<String> mEventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<Boolean> isSingleProvider) {  
    // assert statements run only when assertions are enabled with -ea. Otherwise a null provider
    // passes here and fails later, when get() is called on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mChatReactiveDatasetProvider != null;
    this.mChatReactiveDatasetProvider = mChatReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mChatControllerProvider != null;
    this.mChatControllerProvider = mChatControllerProvider;
    assert mEventIdProvider != null;
    this.mEventIdProvider = mEventIdProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert isSingleProvider != null;
    this.isSingleProvider = isSingleProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // An explicit check, so a null target is rejected even with assertions off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first, before any of the ChatFragment fields are assigned below.
    supertypeInjector.injectMembers(instance);
    instance.chatDataset = mChatReactiveDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.chatController = mChatControllerProvider.get();
    instance.eventId = mEventIdProvider.get();
    instance.metadataHelper = mAppMetadataHelperProvider.get();
    instance.isSingle = isSingleProvider.get();
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ChatFragment> create(
      MembersInjector<? super ChatFragment> supertypeInjector,
      Provider<ChatReactiveDataset> mChatReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<ChatController> mChatControllerProvider,
      Provider<String> mEventIdProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<Boolean> isSingleProvider) {  
    return new ChatFragment_MembersInjector(supertypeInjector, mChatReactiveDatasetProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mReactiveDataFacadeProvider, mHubSettingsReactiveDatasetProvider, mChatControllerProvider, mEventIdProvider, mAppMetadataHelperProvider, isSingleProvider);
  }
}
