/*
 * Stores featureId and featureName under fixed keys and reads them back with the same keys in
 * injectArguments; each build call hands this builder's one Bundle to the fragment.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

/**
 * Builds the argument Bundle for SchedulePagerFragment: the schedule feature's id and name.
 */
public final class SchedulePagerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SchedulePagerFragmentBuilder(String featureId, String featureName) {
    mArguments.putString("featureId", featureId);
    mArguments.putString("featureName", featureName);
  }

  public static SchedulePagerFragment newSchedulePagerFragment(String featureId, String featureName) {
    return new SchedulePagerFragmentBuilder(featureId, featureName).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(SchedulePagerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // containsKey only checks presence, so a key stored with a null value passes and leaves the
    // field null.
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment.featureId = args.getString("featureId");
    // featureId is already copied when this check fails, so a Bundle missing only featureName
    // leaves featureId set on the fragment.
    if (!args.containsKey("featureName")) {
      throw new IllegalStateException("required argument featureName is not set");
    }
    fragment.featureName = args.getString("featureName");
  }

  public SchedulePagerFragment build() {
    SchedulePagerFragment fragment = new SchedulePagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * For a subclass of SchedulePagerFragment: sets the same arguments and returns the fragment with
   * its own type.
   */
  public <F extends SchedulePagerFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
