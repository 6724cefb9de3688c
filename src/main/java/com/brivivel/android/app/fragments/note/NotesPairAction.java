/*
 * RxJava action that delivers each emitted android.util.Pair to showNotes on the NotesFragment it
 * was created for; it returns nothing.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Action1;

final class NotesPairAction implements Action1 {
	private final NotesFragment fragment;
	
	private NotesPairAction(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Action1 create(NotesFragment fragment) {
		return new NotesPairAction(fragment);
	}
	
	@Override
	public void call(Object arg0) {
		fragment.showNotes((Pair) arg0);
	}
}
