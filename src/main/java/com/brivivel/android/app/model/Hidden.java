package com.brivivel.android.app.model;

/**
 * Hidden state of a server object: status is true when hidden, and by tells who hid it (e.g.
 * "owner"; an owner still sees what they hid themselves).
 */
public class Hidden {
    public boolean status;
    public String by;

    /**
     * A not-hidden state, for objects created locally.
     */
    public static Hidden shown() {
        // status starts false and by starts null, which reads as not hidden.
        return new Hidden();
    }
}
