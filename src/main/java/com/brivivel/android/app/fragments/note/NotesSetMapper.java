/*
 * RxJava function holding a List; for every Set passed to call it returns
 * NotesFragment.filterNotesBySet with the list first and the set second.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

final class NotesSetMapper implements Func1 {
	private final List list;
	
	private NotesSetMapper(List list) {
		this.list = list;
	}
	
	public static Func1 create(List list) {
		return new NotesSetMapper(list);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.filterNotesBySet(list, (Set) arg0);
	}
}
