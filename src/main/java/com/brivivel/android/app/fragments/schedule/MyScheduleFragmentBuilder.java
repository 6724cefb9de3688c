package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

/**
 * Builds the argument Bundle for MyScheduleFragment: the schedule feature whose saved sessions it
 * lists.
 */
public final class MyScheduleFragmentBuilder {
  /**
   * Every fragment built by this builder receives this same Bundle instance, not a copy.
   */
  private final Bundle mArguments = new Bundle();

  public MyScheduleFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  public static MyScheduleFragment newMyScheduleFragment(String featureId) {
    return new MyScheduleFragmentBuilder(featureId).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MyScheduleFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // A key that is present with a null value passes this check, and featureId is then set to
    // null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
  }

  public MyScheduleFragment build() {
    MyScheduleFragment fragment = new MyScheduleFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends MyScheduleFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
