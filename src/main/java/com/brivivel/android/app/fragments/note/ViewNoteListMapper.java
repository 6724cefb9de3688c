/*
 * Rx Func1 that casts each emission to a raw List and returns the held ViewNoteFragment's
 * toNoteBriefcases result for it, mapping each list through that fragment method.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

final class ViewNoteListMapper implements Func1 {
    private final ViewNoteFragment fragment;

    private ViewNoteListMapper(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(ViewNoteFragment fragment) {
        return new ViewNoteListMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.toNoteBriefcases((List) o);
    }
}
