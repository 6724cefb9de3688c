/*
 * Adapts the static SignupFragment.checkEmailVerified to a Func1 for an Rx chain.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.model.profile.LoginResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an unverified login response into the "email_verification" error; one instance is shared.
 */
final class EmailVerifiedCheckFunction implements Func1<LoginResponse, Observable<LoginResponse>> {
  /**
   * The function is stateless, so every create call returns this single instance.
   */
  private static final EmailVerifiedCheckFunction INSTANCE = new EmailVerifiedCheckFunction();

  private EmailVerifiedCheckFunction() {
  }

  public static Func1<LoginResponse, Observable<LoginResponse>> create() {
    return INSTANCE;
  }

  @Override
  public Observable<LoginResponse> call(LoginResponse response) {
    return SignupFragment.checkEmailVerified(response);
  }
}
