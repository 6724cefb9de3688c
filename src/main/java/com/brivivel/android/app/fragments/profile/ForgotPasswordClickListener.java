/*
 * Forwards each click to SignupFragment.passwordRecovery. It keeps a strong reference to the
 * fragment for as long as the view holds this listener.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

/**
 * Opens password recovery from the "forgot password" link.
 */
final class ForgotPasswordClickListener implements View.OnClickListener {
  private final SignupFragment fragment;

  private ForgotPasswordClickListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignupFragment fragment) {
    return new ForgotPasswordClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.passwordRecovery();
  }
}
