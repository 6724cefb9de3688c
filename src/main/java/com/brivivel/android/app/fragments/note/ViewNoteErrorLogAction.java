/*
 * Stateless Rx Action1 shared as a single instance. It casts each emission to Throwable and passes
 * it to the static ViewNoteFragment.logError, so it needs no fragment reference.
 */
package com.brivivel.android.app.fragments.note;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import rx.functions.Action1;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
final class ViewNoteErrorLogAction implements Action1 {
    private static final ViewNoteErrorLogAction INSTANCE = new ViewNoteErrorLogAction();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ViewNoteFragment.logError((Throwable) o);
    }
}
