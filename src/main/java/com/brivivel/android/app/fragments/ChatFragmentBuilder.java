/*
 * Packs the two chat arguments into a Bundle under fixed keys and attaches that Bundle to a new
 * ChatFragment or to a supplied subclass instance. injectArguments reads the values back into the
 * fragment's fields.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

import com.brivivel.android.app.model.profile.Badge;

public final class ChatFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ChatFragmentBuilder(String myBadgeId, Badge opponentBadge) {
    mArguments.putString("myBadgeId", myBadgeId);
    mArguments.putParcelable("opponentBadge", opponentBadge);
  }

  public static ChatFragment newChatFragment(String myBadgeId, Badge opponentBadge) {
    return new ChatFragmentBuilder(myBadgeId, opponentBadge).build();
  }

  /**
   * Throws IllegalStateException when the Bundle or either key is absent. opponentBadge is checked
   * and assigned before myBadgeId, so a missing myBadgeId leaves opponentBadge already set.
   */
  public static final void injectArguments(ChatFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("opponentBadge")) {
      throw new IllegalStateException("required argument opponentBadge is not set");
    }
    fragment.opponentBadge = (com.brivivel.android.app.model.profile.Badge) args.getParcelable("opponentBadge");
    if (!args.containsKey("myBadgeId")) {
      throw new IllegalStateException("required argument myBadgeId is not set");
    }
    fragment.myBadgeId = args.getString("myBadgeId");
  }

  public ChatFragment build() {
    ChatFragment fragment = new ChatFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same mArguments instance to an instance built by the caller.
   */
  public <F extends ChatFragment> F build(final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
