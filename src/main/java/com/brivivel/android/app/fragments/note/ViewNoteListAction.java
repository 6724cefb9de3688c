/*
 * Rx Action1 that casts each emission to a raw List and passes it to the held ViewNoteFragment's
 * setAttendees. A non-List emission fails the cast with ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Action1;

final class ViewNoteListAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteListAction(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ViewNoteFragment fragment) {
        return new ViewNoteListAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.setAttendees((List) o);
    }
}
