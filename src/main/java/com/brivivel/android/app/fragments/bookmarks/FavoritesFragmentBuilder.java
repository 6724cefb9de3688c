package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

/**
 * Builds the argument Bundle for FavoritesFragment; both ids pick the app stage component the
 * fragment injects itself from.
 */
public final class FavoritesFragmentBuilder {
  /**
   * Keys here must match the strings injectArguments reads back; renaming one side only makes
   * injection throw IllegalStateException.
   */
  private final Bundle mArguments = new Bundle();

  public FavoritesFragmentBuilder(String appId, String stageId) {
    mArguments.putString("appId", appId);
    mArguments.putString("stageId", stageId);
  }

  public static FavoritesFragment newFavoritesFragment(String appId, String stageId) {
    return new FavoritesFragmentBuilder(appId, stageId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(FavoritesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    // The check is on the key, not the value, so a key put with a null value passes and leaves
    // appId null.
    fragment.appId = args.getString("appId");
    if (!args.containsKey("stageId")) {
      throw new IllegalStateException("required argument stageId is not set");
    }
    fragment.stageId = args.getString("stageId");
  }

  public FavoritesFragment build() {
    FavoritesFragment fragment = new FavoritesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends FavoritesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
