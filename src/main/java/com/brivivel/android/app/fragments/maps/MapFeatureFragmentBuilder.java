/*
 * Packs a feature id and name into a Bundle for MapFeatureFragment and, through injectArguments,
 * reads them back into the fragment's fields, failing on the first missing key.
 */
package com.brivivel.android.app.fragments.maps;

import android.os.Bundle;

/**
 * Builds the argument Bundle for MapFeatureFragment: the map feature's id and name.
 */
public final class MapFeatureFragmentBuilder {
  /**
   * Shared by every fragment built from this builder, so two build() calls give two fragments one
   * Bundle.
   */
  private final Bundle mArguments = new Bundle();

  public MapFeatureFragmentBuilder(String featureId, String featureName) {
    mArguments.putString("featureId", featureId);
    mArguments.putString("featureName", featureName);
  }

  public static MapFeatureFragment newMapFeatureFragment(String featureId, String featureName) {
    return new MapFeatureFragmentBuilder(featureId, featureName).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MapFeatureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Only the key's presence is checked, so a stored null passes. featureId is assigned before
    // featureName is checked, so a missing name leaves the id set.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    if (!args.containsKey("featureName")) {
      throw new IllegalStateException("required argument featureName is not set");
    }
    fragment.featureName = args.getString("featureName");
  }

  public MapFeatureFragment build() {
    MapFeatureFragment fragment = new MapFeatureFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives the same arguments to a subclass instance and returns it.
   */
  public <F extends MapFeatureFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
