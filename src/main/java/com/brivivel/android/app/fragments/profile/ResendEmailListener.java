/*
 * Forwards every RxJava notification it receives, value, error or completion, unchanged to
 * ProfileVerificationFragment.onResendStarted; create hides the private constructor behind the
 * Action1 type.
 */
package com.brivivel.android.app.fragments.profile;

import rx.Notification;
import rx.functions.Action1;

final class ResendEmailListener implements Action1<Notification<String>> {


  private final ProfileVerificationFragment fragment;

  private ResendEmailListener(ProfileVerificationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Notification<String>> create(ProfileVerificationFragment fragment) {
    return new ResendEmailListener(fragment);
  }

  @Override
  public void call(Notification<String> t) {
    fragment.onResendStarted(t);
  }

}
