/*
 * RxJava function bound to a NotesFragment; each NoteBriefcase it receives is judged by that
 * fragment's isListableBriefcase, and the answer is returned unchanged.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;

import rx.functions.Func1;

final class NoteBriefcaseMapper implements Func1 {
	private final NotesFragment fragment;
	
	private NoteBriefcaseMapper(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Func1 create(NotesFragment fragment) {
		return new NoteBriefcaseMapper(fragment);
	}
	
	@Override
	public Object call(Object arg0) {
		return fragment.isListableBriefcase((NoteBriefcase) arg0);
	}
}
