package com.brivivel.android.app.model.profile;

/**
 * Result of logging in or signing up: action tells whether an existing profile was logged into or
 * a new one registered; isVerified whether the profile's email is verified.
 */
public class LoginResponse {
    public Action action;
    public boolean isVerified;

    public enum Action {
        /**
         * Jackson maps enums by constant name, so these must spell the server's values exactly.
         */
        login, register
    }
}
