package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Place;

/**
 * Builds the argument Bundle for PlaceFragment: the place it shows.
 */
public final class PlaceFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PlaceFragmentBuilder(Place place) {
    // The key "place" must match the one injectArguments checks and reads.
    mArguments.putParcelable("place", place);
  }

  /**
   * Shortcut for a builder that has no optional arguments.
   */
  public static PlaceFragment newPlaceFragment(Place place) {
    return new PlaceFragmentBuilder(place).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(PlaceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("place")) {
      throw new IllegalStateException("required argument place is not set");
    }
    // The cast holds because the constructor stores a Place here. A null place passes containsKey
    // and is read back as null.
    fragment.place = (Place) args.getParcelable("place");
  }

  public PlaceFragment build() {
    PlaceFragment fragment = new PlaceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends PlaceFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
