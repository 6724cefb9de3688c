/*
 * Packs hasImage and postId into an arguments Bundle and creates PostDetailsFragment instances
 * that carry it. injectArguments reads both values back into the fragment's fields, throwing
 * IllegalStateException when the Bundle or either key is missing.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

public final class PostDetailsFragmentBuilder {
  private final Bundle mArguments;

  public PostDetailsFragmentBuilder(boolean hasImage, String postId) {
    mArguments = new Bundle();
    mArguments.putBoolean("hasImage", hasImage);
    mArguments.putString("postId", postId);
  }

  public static PostDetailsFragment newPostDetailsFragment(boolean hasImage, String postId) {
    return new PostDetailsFragmentBuilder(hasImage, postId).build();
  }

  public static final void injectArguments(PostDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("hasImage")) {
      throw new IllegalStateException("required argument hasImage is not set");
    }
    fragment.hasImage = args.getBoolean("hasImage");
    if (!args.containsKey("postId")) {
      throw new IllegalStateException("required argument postId is not set");
    }
    fragment.postId = args.getString("postId");
  }

  public PostDetailsFragment build() {
    PostDetailsFragment fragment = new PostDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to an instance the caller supplies, such as a subclass of the
   * fragment.
   */
  public <F extends PostDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
