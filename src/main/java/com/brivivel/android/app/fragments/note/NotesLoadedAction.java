package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

/**
 * Rx action that casts each emission to rx.Notification before passing it to the fragment; other types fail
 * the cast.
 */
final class NotesLoadedAction implements Action1 {
    private final NotesFragment fragment;

    private NotesLoadedAction(NotesFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NotesFragment fragment) {
        return new NotesLoadedAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onNotesLoaded((rx.Notification) o);
    }
}
