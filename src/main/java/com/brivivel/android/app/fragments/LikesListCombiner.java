/*
 * Stateless shared Rx three-argument function that passes an Attendee, a List and a Set, in that
 * order, to LikesListFragment.combineLikes and returns its result.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func3;

import java.util.List;
import java.util.Set;

final class LikesListCombiner implements Func3 {
    private static final LikesListCombiner INSTANCE = new LikesListCombiner();

    private LikesListCombiner() {
    }

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2, Object p3) {
        return LikesListFragment.combineLikes((Attendee) p1, (List) p2, (Set) p3);
    }
}
