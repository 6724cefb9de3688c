/*
 * RxJava function holding one string; it returns NotesFragment.matchesQuery for that string and
 * each incoming NoteBriefcase, with the string passed first.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

final class NoteIdMatcher implements Func1 {
	private final String value;
	
	private NoteIdMatcher(String value) {
		this.value = value;
	}
	
	public static Func1 create(String value) {
		return new NoteIdMatcher(value);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.matchesQuery(value, (NoteBriefcase) arg0);
	}
}
