/*
 * RxJava function that runs NotesFragment.filterNotesByQuery over the captured List with each
 * incoming String and returns its result.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.functions.Func1;

final class NotesTagFilter implements Func1 {
	private final List list;
	
	private NotesTagFilter(List list) {
		this.list = list;
	}
	
	public static Func1 create(List list) {
		return new NotesTagFilter(list);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.filterNotesByQuery(list, (String) arg0);
	}
}
