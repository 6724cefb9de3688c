/*
 * Untyped Rx Action1 that casts each emission to NoteBriefcase and hands it to the held
 * ViewNoteFragment's bindNote. Any other type fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Action1;

final class ViewNoteBriefcaseAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteBriefcaseAction(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ViewNoteFragment fragment) {
        return new ViewNoteBriefcaseAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.bindNote((NoteBriefcase) o);
    }
}
