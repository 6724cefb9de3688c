/*
 * Untyped Rx Func1 holding a NotesFragment and an Observable, both fixed at creation. Each
 * emission is cast to a raw List and passed with that Observable to mapNotesWithFeatures, and its
 * result is returned.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class NotesListFilterMapper implements Func1 {
    private final NotesFragment fragment;
    private final Observable observable;

    private NotesListFilterMapper(NotesFragment fragment, Observable observable) {
        this.fragment = fragment;
        this.observable = observable;
    }

    public static Func1 create(NotesFragment fragment, Observable observable) {
        return new NotesListFilterMapper(fragment, observable);
    }

    @Override
    public Object call(Object o) {
        return fragment.mapNotesWithFeatures(observable, (List) o);
    }
}
