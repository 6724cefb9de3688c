package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

/**
 * Builds the argument Bundle for InteractiveMapFeatureFragment: the feature id and its title.
 */
public final class InteractiveMapFeatureFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InteractiveMapFeatureFragmentBuilder(String featureId, String title) {
    // These keys must match the ones injectArguments reads.
    mArguments.putString("featureId", featureId);
    mArguments.putString("title", title);
  }

  /**
   * Each call makes its own builder, so the fragment gets a Bundle it does not share.
   */
  public static InteractiveMapFeatureFragment newInteractiveMapFeatureFragment(String featureId, String title) {
    return new InteractiveMapFeatureFragmentBuilder(featureId, title).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(InteractiveMapFeatureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // containsKey only checks the key is present. A key stored with a null value passes, and the
    // field is then null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
  }

  /**
   * Fragments built from one builder share its Bundle, as with build(F).
   */
  public InteractiveMapFeatureFragment build() {
    InteractiveMapFeatureFragment fragment = new InteractiveMapFeatureFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends InteractiveMapFeatureFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
