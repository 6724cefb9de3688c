/*
 * Builds a ChatController with its no-argument constructor, then fills its fields through the
 * members injector before returning it.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatController_Factory implements Factory<ChatController> {
  private final MembersInjector<ChatController> chatControllerMembersInjector;

  public ChatController_Factory(MembersInjector<ChatController> chatControllerMembersInjector) {
    assert chatControllerMembersInjector != null;
    this.chatControllerMembersInjector = chatControllerMembersInjector;
  }

  @Override
  public ChatController get() {
    // The fields are injected only after construction, so the constructor cannot use
    // socialProvider or chatDataset; they are set once injectMembers runs.
    ChatController instance = new ChatController();
    chatControllerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatController> create(
      MembersInjector<ChatController> chatControllerMembersInjector) {
    return new ChatController_Factory(chatControllerMembersInjector);
  }
}
