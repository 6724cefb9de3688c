/*
 * RxJava function capturing a Set at creation and returning NotesFragment.isInSet for that set and
 * each NoteBriefcase given to call.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import java.util.Set;

import rx.functions.Func1;

final class NoteSetFilter implements Func1 {
	private final Set set;
	
	private NoteSetFilter(Set set) {
		this.set = set;
	}
	
	public static Func1 create(Set set) {
		return new NoteSetFilter(set);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.isInSet(set, (NoteBriefcase) arg0);
	}
}
