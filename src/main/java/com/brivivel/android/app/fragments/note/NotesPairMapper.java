/*
 * Single shared, stateless RxJava function that returns NotesFragment.hasNotes for each Pair it is
 * given.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Func1;

final class NotesPairMapper implements Func1 {
	private static final NotesPairMapper instance = new NotesPairMapper();
	
	private NotesPairMapper() {
	}
	
	public static Func1 getInstance() {
		return instance;
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.hasNotes((Pair) arg0);
	}
}
