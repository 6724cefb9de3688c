/*
 * Shared, stateless two-argument RxJava function whose call casts both arguments to NoteBriefcase
 * and returns NotesFragment.compareByTimestampDesc for them, keeping the order in which they were
 * received.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func2;

final class NoteTimestampComparator implements Func2 {
	private static final NoteTimestampComparator instance = new NoteTimestampComparator();
	
	private NoteTimestampComparator() {}
	
	public static Func2 getInstance() {
		return instance;
	}
	
	@Override
	public Object call(Object arg0, Object arg1) {
		return NotesFragment.compareByTimestampDesc((NoteBriefcase) arg0, (NoteBriefcase) arg1);
	}
}
