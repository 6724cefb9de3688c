/*
 * Adapts an RxJava Notification callback to the fragment: every notification passed to call,
 * whether a value, an error or completion, is forwarded unchanged to
 * ProfileVerificationFragment.onCheckStarted.
 */
package com.brivivel.android.app.fragments.profile;

import rx.Notification;
import rx.functions.Action1;

final class ProfileVerificationCheckClickListener implements Action1<Notification<String>> {

  private final ProfileVerificationFragment fragment;

  private ProfileVerificationCheckClickListener(ProfileVerificationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Notification<String>> create(ProfileVerificationFragment fragment) {
    return new ProfileVerificationCheckClickListener(fragment);
  }

  @Override
  public void call(final Notification<String> t) {
    fragment.onCheckStarted(t);
  }

}
