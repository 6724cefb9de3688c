/*
 * Forwards any error from the reset-code request to ResetPasswordStep1Fragment.onResetCodeError.
 * It is an RxJava Action1 callback that keeps a reference to the single fragment it reports to.
 */
package com.brivivel.android.app.fragments.profile;

import rx.functions.Action1;

/**
 * Failure of the reset-code request.
 */
final class ResetCodeErrorListener implements Action1<Throwable> {
  private final ResetPasswordStep1Fragment fragment;

  private ResetCodeErrorListener(ResetPasswordStep1Fragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> create(ResetPasswordStep1Fragment fragment) {
    return new ResetCodeErrorListener(fragment);
  }

  @Override
  public void call(Throwable throwable) {
    fragment.onResetCodeError(throwable);
  }
}
