package com.brivivel.android.app.providers;

/**
 * A request was refused because the app's access code is missing or wrong. Screens test for this
 * one type, whichever API refused the request, and send the user to the access code screen.
 */
public class SecurityApiException extends RuntimeException {

    /**
     * Unchecked, so it can be thrown from callbacks that declare no exceptions.
     */
    public SecurityApiException(String message) {
        super(message);
    }
}
