/*
 * RxJava function that keeps one Observable and, for each List passed in, returns
 * NotesFragment.filterByTags with that Observable first and the list second.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class NotesListMapper implements Func1 {
	private final Observable observable;
	
	private NotesListMapper(Observable observable) {
		this.observable = observable;
	}
	
	public static Func1 create(Observable observable) {
		return new NotesListMapper(observable);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.filterByTags(observable, (List) arg0);
	}
}
