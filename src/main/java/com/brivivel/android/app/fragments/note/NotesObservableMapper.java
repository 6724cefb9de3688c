/*
 * RxJava function that combines two Observables, the one captured by create and the one received
 * by call, through NotesFragment.groupNotes in that order.
 */
package com.brivivel.android.app.fragments.note;

import rx.Observable;
import rx.functions.Func1;

final class NotesObservableMapper implements Func1 {
	private final Observable observable;
	
	private NotesObservableMapper(Observable observable) {
		this.observable = observable;
	}
	
	public static Func1 create(Observable observable) {
		return new NotesObservableMapper(observable);
	}

	@Override
	public Object call(Object arg0) {
		return NotesFragment.groupNotes(observable, (Observable) arg0);
	}
}
