/*
 * Rx mapper bound to one fragment that passes each emitted Void, which can only be null, to
 * fetchThread and returns its result.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

final class LikesListVoidMapper implements Func1 {
    private final LikesListFragment fragment;

    private LikesListVoidMapper(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(LikesListFragment fragment) {
        return new LikesListVoidMapper(fragment);
    }

    @Override
    public Object call(Object p1) {
        return fragment.fetchThread((Void) p1);
    }
}
