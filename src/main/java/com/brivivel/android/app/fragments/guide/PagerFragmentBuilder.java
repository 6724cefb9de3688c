package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

/**
 * Builds the argument Bundle for PagerFragment; searchEnabled keeps the fragment's default (true)
 * unless set.
 */
public final class PagerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PagerFragmentBuilder(String featureId, String title) {
    mArguments.putString("featureId", featureId);
    mArguments.putString("title", title);
  }

  public static PagerFragment newPagerFragment(String featureId, String title) {
    return new PagerFragmentBuilder(featureId, title).build();
  }

  /**
   * Optional argument. It returns this so it can be chained before build. The Bundle is shared, so
   * calling it after build also changes fragments already built.
   */
  public PagerFragmentBuilder searchEnabled(boolean searchEnabled) {
    mArguments.putBoolean("searchEnabled", searchEnabled);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(PagerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // featureId and title are required. They are checked in that order, so featureId may already
    // be set when a missing title throws.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    // An absent key is not an error. The field then keeps whatever value the fragment gave it.
    if (args.containsKey("searchEnabled")) {
      fragment.searchEnabled = args.getBoolean("searchEnabled");
    }
  }

  /**
   * Shortcut for a builder that has no optional arguments.
   */
  public PagerFragment build() {
    PagerFragment fragment = new PagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends PagerFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
