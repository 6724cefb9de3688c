package com.brivivel.android.app.fragments.profile;

import android.view.View;

/**
 * Opens the privacy policy from the link in the sign-up info text.
 */
final class PrivacyPolicyClickListener implements View.OnClickListener {
  private final SignupFragment fragment;

  private PrivacyPolicyClickListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignupFragment fragment) {
    return new PrivacyPolicyClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // The clicked view is ignored; every click, repeated ones included, calls the same method.
    fragment.openPrivacyPolicy();
  }
}
