/*
 * Routes clicks on the sign-up or log-in submit button to SignupFragment.onSubmitClick, passing
 * the clicked View through. Each listener is bound to the one fragment given to create.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

/**
 * Submit button of the sign-up / log-in screen.
 */
final class SignupButtonClickListener implements View.OnClickListener {
  private final SignupFragment fragment;

  private SignupButtonClickListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignupFragment fragment) {
    return new SignupButtonClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onSubmitClick(v);
  }
}
