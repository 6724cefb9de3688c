package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

/**
 * Builds the argument Bundle for MapFragment: the map feature whose places it shows.
 */
public final class MapFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The key "featureId" must match the one injectArguments checks and reads.
   */
  public MapFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  /**
   * Shortcut for a builder that has no optional arguments.
   */
  public static MapFragment newMapFragment(String featureId) {
    return new MapFragmentBuilder(featureId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MapFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // A featureId stored as null passes this check, because containsKey looks only at the key.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
  }

  public MapFragment build() {
    MapFragment fragment = new MapFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends MapFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
