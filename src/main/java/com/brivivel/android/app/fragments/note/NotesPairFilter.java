/*
 * RxJava function applying NotesFragment.matchQueryInPair to its captured string and each incoming
 * Pair, returning that method's result.
 */
package com.brivivel.android.app.fragments.note;

import android.util.Pair;

import rx.functions.Func1;

final class NotesPairFilter implements Func1 {
	private final String value;
	
	private NotesPairFilter(String value) {
		this.value = value;
	}
	
	public static Func1 create(String value) {
		return new NotesPairFilter(value);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.matchQueryInPair(value, (Pair) arg0);
	}
}
