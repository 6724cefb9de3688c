/*
 * Untyped Rx Func1 that casts each emission to Void, so only null passes the cast. It returns what
 * the held NotesFragment's syncBriefcases gives for it.
 */
package com.brivivel.android.app.fragments.note;

import rx.functions.Func1;

final class NotesVoidMapper implements Func1 {
    private final NotesFragment fragment;

    private NotesVoidMapper(NotesFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(NotesFragment fragment) {
        return new NotesVoidMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.syncBriefcases((Void) o);
    }
}
