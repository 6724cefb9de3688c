package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

/**
 * Builds the argument Bundle for DayFragment: one day of a schedule feature and its page position.
 */
public final class DayFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DayFragmentBuilder(String dayId, String featureId, int position) {
    mArguments.putString("dayId", dayId);
    mArguments.putString("featureId", featureId);
    // position is an int, so it has no null state; containsKey is its only presence check.
    mArguments.putInt("position", position);
  }

  public static DayFragment newDayFragment(String dayId, String featureId, int position) {
    return new DayFragmentBuilder(dayId, featureId, position).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(DayFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Each key is checked just before it is copied, so when a later key is missing, the earlier
    // fields are already set as the exception is thrown.
    if (!args.containsKey("dayId")) {
      throw new IllegalStateException("required argument dayId is not set");
    }
    // A null stored under the key passes the check and leaves the field null.
    fragment.dayId = args.getString("dayId");
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
  }

  public DayFragment build() {
    DayFragment fragment = new DayFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends DayFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
