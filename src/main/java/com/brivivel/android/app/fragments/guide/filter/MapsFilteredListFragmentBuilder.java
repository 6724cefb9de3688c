package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

/**
 * Builds the argument Bundle for MapsFilteredListFragment: the map feature whose places it searches.
 */
public final class MapsFilteredListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The "placeFeatureId" key must match the key injectArguments reads.
   */
  public MapsFilteredListFragmentBuilder(String placeFeatureId) {
    mArguments.putString("placeFeatureId", placeFeatureId);
  }

  public static MapsFilteredListFragment newMapsFilteredListFragment(String placeFeatureId) {
    return new MapsFilteredListFragmentBuilder(placeFeatureId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MapsFilteredListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Only the key is checked, so a null id passes and leaves the field null.
    if (!args.containsKey("placeFeatureId")) {
      throw new IllegalStateException("required argument placeFeatureId is not set");
    }
    fragment.placeFeatureId = args.getString("placeFeatureId");
  }

  /**
   * Each call makes a new fragment, but every fragment gets this builder's single Bundle.
   */
  public MapsFilteredListFragment build() {
    MapsFilteredListFragment fragment = new MapsFilteredListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends MapsFilteredListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
