package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

/**
 * Builds the argument Bundle for MapListFragment: the map feature whose places it lists.
 */
public final class MapListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The key "featureId" must match the one injectArguments checks and reads.
   */
  public MapListFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  /**
   * Shortcut for a builder that has no optional arguments.
   */
  public static MapListFragment newMapListFragment(String featureId) {
    return new MapListFragmentBuilder(featureId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MapListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // A featureId stored as null passes this check and leaves the field null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
  }

  public MapListFragment build() {
    MapListFragment fragment = new MapListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends MapListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
