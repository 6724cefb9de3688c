/*
 * Sets a ChatController's socialProvider and chatDataset fields from their providers.
 * ChatController_Factory calls it right after construction, and it can also be run on an instance
 * created elsewhere.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatController_MembersInjector implements MembersInjector<ChatController> {
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<ChatReactiveDataset> chatDatasetProvider;

  public ChatController_MembersInjector(
      Provider<SocialProvider> socialProviderProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider) {
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert chatDatasetProvider != null;
    this.chatDatasetProvider = chatDatasetProvider;
  }

  @Override
  public void injectMembers(ChatController instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they cannot be private in ChatController; each call
    // fetches fresh values from both providers.
    instance.socialProvider = socialProviderProvider.get();
    instance.chatDataset = chatDatasetProvider.get();
  }

  public static MembersInjector<ChatController> create(
      Provider<SocialProvider> socialProviderProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider) {
    return new ChatController_MembersInjector(socialProviderProvider, chatDatasetProvider);
  }
}
