package com.brivivel.android.app.fragments.profile;

import rx.functions.Action1;

/**
 * Success of the reset-code request; keeps the email the code was sent to.
 */
final class ResetCodeSentListener implements Action1<String> {
  private final ResetPasswordStep1Fragment fragment;
  /**
   * Fixed at creation, so later edits to the email field do not change what is reported on
   * success.
   */
  private final String email;

  private ResetCodeSentListener(ResetPasswordStep1Fragment fragment, String email) {
    this.fragment = fragment;
    this.email = email;
  }

  public static Action1<String> create(ResetPasswordStep1Fragment fragment, String email) {
    return new ResetCodeSentListener(fragment, email);
  }

  @Override
  public void call(String msg) {
    fragment.onResetCodeSent(email, msg);
  }
}
