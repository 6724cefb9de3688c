package com.brivivel.android.app.fragments.profile;

import android.view.View;

/**
 * Opens the terms of use from the link in the sign-up info text.
 */
final class TermsClickListener implements View.OnClickListener {
  private final SignupFragment fragment;

  private TermsClickListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignupFragment fragment) {
    return new TermsClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // The clicked view is ignored; every click, repeated ones included, calls the same method.
    fragment.openTerms();
  }
}
