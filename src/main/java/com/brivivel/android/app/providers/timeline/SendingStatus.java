package com.brivivel.android.app.providers.timeline;

/**
 * Where a locally made post, photo or edit is on its way to the server.
 */
public enum SendingStatus {
    /**
     * SENDING while the request is out; SENT and FAILED are its two outcomes.
     */
    SENDING, SENT, FAILED
}
