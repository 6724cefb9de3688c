package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;

/**
 * Builds the argument Bundle for ResetPasswordStep2Fragment: the email the code was sent to.
 */
public final class ResetPasswordStep2FragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ResetPasswordStep2FragmentBuilder(String email) {
    // A null email is still stored under the key.
    mArguments.putString("email", email);
  }

  public static ResetPasswordStep2Fragment newResetPasswordStep2Fragment(String email) {
    return new ResetPasswordStep2FragmentBuilder(email).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(ResetPasswordStep2Fragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // containsKey rather than a null check: an explicitly stored null passes and leaves the field
    // null.
    if (!args.containsKey("email")) {
      throw new IllegalStateException("required argument email is not set");
    }
    fragment.email = args.getString("email");
  }

  public ResetPasswordStep2Fragment build() {
    ResetPasswordStep2Fragment fragment = new ResetPasswordStep2Fragment();
    // Each build() call on the same builder hands out the same Bundle, so changes to one
    // fragment's arguments show in the others.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends ResetPasswordStep2Fragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
