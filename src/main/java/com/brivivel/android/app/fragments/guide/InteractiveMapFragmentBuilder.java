package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.InteractiveMap;

/**
 * Builds the argument Bundle for InteractiveMapFragment: the one map it shows.
 */
public final class InteractiveMapFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InteractiveMapFragmentBuilder(InteractiveMap interactiveMap) {
    // The key "interactiveMap" must match the one injectArguments checks and reads. Renaming it on
    // one side only makes injectArguments throw.
    mArguments.putParcelable("interactiveMap", interactiveMap);
  }

  /**
   * Shortcut for a builder that has no optional arguments.
   */
  public static InteractiveMapFragment newInteractiveMapFragment(InteractiveMap interactiveMap) {
    return new InteractiveMapFragmentBuilder(interactiveMap).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(InteractiveMapFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("interactiveMap")) {
      throw new IllegalStateException("required argument interactiveMap is not set");
    }
    // The cast holds because the constructor stores an InteractiveMap under this key. A null map
    // passes containsKey and is read back as null.
    fragment.interactiveMap = (InteractiveMap) args.getParcelable("interactiveMap");
  }

  public InteractiveMapFragment build() {
    InteractiveMapFragment fragment = new InteractiveMapFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends InteractiveMapFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
