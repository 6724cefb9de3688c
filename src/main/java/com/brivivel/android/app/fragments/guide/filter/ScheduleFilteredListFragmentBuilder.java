package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

/**
 * Builds the argument Bundle for ScheduleFilteredListFragment: the schedule feature whose sessions it
 * searches.
 */
public final class ScheduleFilteredListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The "featureId" key must match the key injectArguments reads.
   */
  public ScheduleFilteredListFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  public static ScheduleFilteredListFragment newScheduleFilteredListFragment(String featureId) {
    return new ScheduleFilteredListFragmentBuilder(featureId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(ScheduleFilteredListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Only the key is checked, so a null id passes and leaves the field null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
  }

  /**
   * Each call makes a new fragment, but every fragment gets this builder's single Bundle.
   */
  public ScheduleFilteredListFragment build() {
    ScheduleFilteredListFragment fragment = new ScheduleFilteredListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends ScheduleFilteredListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
