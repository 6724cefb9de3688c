/*
 * Stateless shared Rx mapper that passes each emitted List to MentionsFragment.mapList and returns
 * its result; an item that is not a List fails the cast.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

import java.util.List;

final class MentionsListMapper implements Func1 {
    private static final MentionsListMapper INSTANCE = new MentionsListMapper();

    private MentionsListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MentionsFragment.mapList((List) p1);
    }
}
