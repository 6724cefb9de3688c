/*
 * Carries badgeId to a GeneralSettingsFragment through its arguments Bundle: build attaches the
 * Bundle, and injectArguments later copies the value back into the fragment's field.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;

public final class GeneralSettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GeneralSettingsFragmentBuilder(String badgeId) {
    mArguments.putString("badgeId", badgeId);
  }

  public static GeneralSettingsFragment newGeneralSettingsFragment(String badgeId) {
    return new GeneralSettingsFragmentBuilder(badgeId).build();
  }

  /**
   * Throws if there are no arguments or the badgeId key is absent; a key present with a null value
   * passes and sets null.
   */
  public static final void injectArguments(GeneralSettingsFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("badgeId")) {
      throw new IllegalStateException("required argument badgeId is not set");
    }
    target.badgeId = args.getString("badgeId");
  }

  public GeneralSettingsFragment build() {
    GeneralSettingsFragment fragment = new GeneralSettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends GeneralSettingsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
