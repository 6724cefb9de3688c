/*
 * Untyped Rx Func1 that casts each emission to NoteBriefcase and returns the held
 * ViewNoteFragment's matchesNoteId result for it. It holds no other state, and other types throw
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

final class ViewNoteBriefcaseMapper implements Func1 {
    private final ViewNoteFragment fragment;

    private ViewNoteBriefcaseMapper(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(ViewNoteFragment fragment) {
        return new ViewNoteBriefcaseMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.matchesNoteId((NoteBriefcase) o);
    }
}
