/*
 * RxJava function that pairs its captured string with each incoming List through
 * NotesFragment.pairQueryWithNotes and returns the result.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

final class NoteTagListMapper implements Func1 {
	private final String value;
	
	private NoteTagListMapper(String value) {
		this.value = value;
	}
	
	public static Func1 create(String value) {
		return new NoteTagListMapper(value);
	}

	@Override
	public Object call(Object arg0) {
		return NotesFragment.pairQueryWithNotes(value, (List) arg0);
	}
}
