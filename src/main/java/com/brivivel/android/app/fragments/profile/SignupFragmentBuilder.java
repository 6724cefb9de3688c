package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;

/**
 * Builds the argument Bundle for SignupFragment; nextEventId, when set, is the event to open once
 * logged in.
 */
public final class SignupFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SignupFragmentBuilder() {
  }

  public static SignupFragment newSignupFragment() {
    return new SignupFragmentBuilder().build();
  }

  /**
   * Calling it again overwrites the earlier id; a null is stored too and later copied in as null.
   */
  public SignupFragmentBuilder nextEventId(String nextEventId) {
    mArguments.putString("nextEventId", nextEventId);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields; optional arguments are copied only when
   * present. Fails when the fragment has no Bundle.
   */
  public static final void injectArguments(SignupFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // When the key is absent, the field keeps whatever value the fragment already had.
    if (args.containsKey("nextEventId")) {
      fragment.nextEventId = args.getString("nextEventId");
    }
  }

  public SignupFragment build() {
    SignupFragment fragment = new SignupFragment();
    // Repeated build() calls share this Bundle, so a later nextEventId() changes earlier
    // fragments' arguments too.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends SignupFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
