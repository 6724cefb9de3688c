/*
 * Untyped Rx Func1 that casts each emission to a raw List and returns the held NotesFragment's
 * mapBriefcases result. A non-List emission throws ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

final class NotesBriefcaseListMapper implements Func1 {
    private final NotesFragment fragment;

    private NotesBriefcaseListMapper(NotesFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(NotesFragment fragment) {
        return new NotesBriefcaseListMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.mapBriefcases((List) o);
    }
}
