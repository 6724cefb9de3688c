/*
 * Stateless shared Rx mapper that passes each emitted List to LikesListFragment.toLikeList and
 * returns its result unchanged.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

import java.util.List;

final class LikesListListMapper implements Func1 {
    private static final LikesListListMapper INSTANCE = new LikesListListMapper();

    private LikesListListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return LikesListFragment.toLikeList((List) p1);
    }
}
