/*
 * Carries the arguments of a ProfileVerificationFragment in a Bundle: the constructor stores the
 * required email, nextEventId optionally adds another value, build attaches the Bundle, and
 * injectArguments later copies the values back into the fragment's fields.
 */
package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;

public final class ProfileVerificationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ProfileVerificationFragmentBuilder(String email) {
    mArguments.putString("email", email);
  }

  public static ProfileVerificationFragment newProfileVerificationFragment(String email) {
    return new ProfileVerificationFragmentBuilder(email)
        .build();
  }

  public ProfileVerificationFragmentBuilder nextEventId(String nextEventId) {
    mArguments.putString("nextEventId", nextEventId);
    return this;
  }

  /**
   * Throws IllegalStateException when no Bundle is attached or it lacks email; nextEventId is
   * assigned only when its key exists, so otherwise the field keeps its current value.
   */
  public static final void injectArguments(ProfileVerificationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("email")) {
      throw new IllegalStateException("required argument email is not set");
    }
    fragment.email = args.getString("email");
    if (args.containsKey("nextEventId")) {
      fragment.nextEventId = args.getString("nextEventId");
    }
  }

  public ProfileVerificationFragment build() {
    ProfileVerificationFragment fragment = new ProfileVerificationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Like build(), this attaches the builder's own Bundle, so two fragments built from one builder
   * get the same Bundle.
   */
  public <F extends ProfileVerificationFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
