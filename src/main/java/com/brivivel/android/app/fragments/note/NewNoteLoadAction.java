/*
 * RxJava function bound to one NewNoteFragment; it casts each input to an Observable and returns
 * what that fragment's instance method produces from it.
 */
package com.brivivel.android.app.fragments.note;

import rx.Observable;
import rx.functions.Func1;

final class NewNoteLoadAction implements Func1 {
	private final NewNoteFragment fragment;
	
	private NewNoteLoadAction(NewNoteFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Func1 create(NewNoteFragment fragment) {
		return new NewNoteLoadAction(fragment);
	}
	
	@Override
	public Object call(Object arg0) {
		return fragment._lambda$onViewCreated$10((Observable) arg0);
	}
}
