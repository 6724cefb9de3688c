/*
 * Forwards each timer tick to ResetPasswordStep1Fragment.focusEmailField. It keeps a strong
 * reference to that fragment for as long as this action is held.
 */
package com.brivivel.android.app.fragments.profile;

import rx.functions.Action1;

/**
 * Focuses the email field when the start-up timer fires.
 */
final class FocusEmailListener implements Action1<Long> {
  private final ResetPasswordStep1Fragment fragment;

  private FocusEmailListener(ResetPasswordStep1Fragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Long> create(ResetPasswordStep1Fragment fragment) {
    return new FocusEmailListener(fragment);
  }

  @Override
  public void call(Long tick) {
    fragment.focusEmailField(tick);
  }
}
