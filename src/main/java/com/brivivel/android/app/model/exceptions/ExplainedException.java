package com.brivivel.android.app.model.exceptions;

/**
 * An error whose message can be shown to the user as it is; the cause, if any, is the original
 * error.
 */
public class ExplainedException extends RuntimeException {

    public ExplainedException(String message) {
        super(message);
    }

    /**
     * Keeps the original error as cause while the message stays user-facing.
     */
    public ExplainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
