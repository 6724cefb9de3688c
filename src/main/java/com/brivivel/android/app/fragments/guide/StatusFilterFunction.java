/*
 * Func1 that tests each twitter4j Status against the captured query string through
 * TwitterQueryFragment.matchesQuery. It returns that method's result unchanged.
 */
package com.brivivel.android.app.fragments.guide;

import twitter4j.Status;

final class StatusFilterFunction implements rx.functions.Func1 {
    private final String query;

    private StatusFilterFunction(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 of(String query) {
        return new StatusFilterFunction(query);
    }

    @Override
    public Object call(Object o) {
        return TwitterQueryFragment.matchesQuery(query, (Status) o);
    }
}
