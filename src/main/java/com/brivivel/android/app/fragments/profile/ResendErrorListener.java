/*
 * Forwards an error to ResetPasswordStep2Fragment.onResendError. It keeps a strong reference to
 * that fragment for as long as this action is held.
 */
package com.brivivel.android.app.fragments.profile;

import rx.functions.Action1;

/**
 * Failure of resending the password-recovery email.
 */
final class ResendErrorListener implements Action1<Throwable> {
  private final ResetPasswordStep2Fragment fragment;

  private ResendErrorListener(ResetPasswordStep2Fragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(ResetPasswordStep2Fragment fragment) {
    return new ResendErrorListener(fragment);
  }

  @Override
  public void call(Throwable error) {
    fragment.onResendError(error);
  }
}
