package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.model.profile.LoginResponse;

import rx.functions.Func1;

/**
 * Tells whether a login response came from a registration; one instance is shared. Returned raw,
 * as the caller's chain is typed by what follows it.
 */
final class RegisterResponseFunction implements Func1<LoginResponse, Boolean> {
  private static final RegisterResponseFunction INSTANCE = new RegisterResponseFunction();

  private RegisterResponseFunction() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Boolean call(LoginResponse response) {
    // A raw caller passing anything other than a LoginResponse fails here with ClassCastException.
    return SignupFragment.isRegisterResponse(response);
  }
}
