/*
 * Stateless Func1 that maps a twitter4j Status to its numeric id. getId returns a long, which call
 * autoboxes to Long.
 */
package com.brivivel.android.app.fragments.guide;

import twitter4j.Status;

final class StatusIdFunction implements rx.functions.Func1 {
    private static final StatusIdFunction INSTANCE = new StatusIdFunction();

    private StatusIdFunction() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((Status) o).getId();
    }
}
