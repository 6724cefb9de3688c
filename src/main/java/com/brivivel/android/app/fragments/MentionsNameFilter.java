/*
 * Rx predicate that tests each emitted Attendee with MentionsFragment.matchesName against the
 * query String captured at creation, so each new query needs a new instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class MentionsNameFilter implements Func1 {
    private final String query;

    private MentionsNameFilter(String query) {
        this.query = query;
    }

    public static Func1 create(String query) {
        return new MentionsNameFilter(query);
    }

    @Override
    public Object call(Object p1) {
        return MentionsFragment.matchesName(query, (Attendee) p1);
    }
}
