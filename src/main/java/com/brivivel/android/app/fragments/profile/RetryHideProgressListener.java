/*
 * Forwards each RxJava notification to ResetPasswordStep2Fragment.onRetryFinished; onRetryClick
 * installs it with doOnEach so the progress spinner is hidden after a resend whether it succeeds
 * or fails.
 */
package com.brivivel.android.app.fragments.profile;

import rx.Notification;
import rx.functions.Action1;

final class RetryHideProgressListener implements Action1<Notification<String>> {

    private final ResetPasswordStep2Fragment fragment;

    private RetryHideProgressListener(ResetPasswordStep2Fragment fragment) {
      this.fragment = fragment;
    }

    public static Action1<Notification<String>> create(ResetPasswordStep2Fragment fragment) {
      return new RetryHideProgressListener(fragment);
    }

    @Override
    public void call(Notification<String> t) {
      fragment.onRetryFinished(t);
    }

  }
