package com.brivivel.android.app.rest;

import com.brivivel.android.app.providers.SecurityApiException;

/**
 * The config API answered 403 with "Invalid Access Code". The message keeps the status and the
 * response body, so a log shows what the server said.
 */
public class SecurityRestException extends SecurityApiException {

    public SecurityRestException(String responseBody, int httpStatus) {
        // For example, status 403 with body "Invalid Access Code" gives the message "403: Invalid
        // Access Code".
        super(httpStatus + ": " + responseBody);
    }
}
