/*
 * Forwards the message from a successful resend of the recovery email to
 * ResetPasswordStep2Fragment.onResendSuccess. It is an RxJava Action1 callback that holds the one
 * fragment it reports to.
 */
package com.brivivel.android.app.fragments.profile;

import rx.functions.Action1;

/**
 * Success of resending the password-recovery email.
 */
final class ResendSuccessListener implements Action1<String> {
  private final ResetPasswordStep2Fragment fragment;

  private ResendSuccessListener(ResetPasswordStep2Fragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<String> create(ResetPasswordStep2Fragment fragment) {
    return new ResendSuccessListener(fragment);
  }

  @Override
  public void call(String msg) {
    fragment.onResendSuccess(msg);
  }
}
