/*
 * Rx Action1 for error callbacks. It casts the emission to Throwable and forwards it to the held
 * ViewNoteFragment's onNoteLoadError, so that fragment instance handles the failure.
 */
package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

final class ViewNoteErrorAction implements Action1 {
    private final ViewNoteFragment fragment;

    private ViewNoteErrorAction(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ViewNoteFragment fragment) {
        return new ViewNoteErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onNoteLoadError((Throwable) o);
    }
}
