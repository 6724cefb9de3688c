/*
 * RxJava function bound to a NotesFragment and a List; each Observable it receives is passed,
 * after the list, to that fragment's attachNotesToFeatures, whose return value becomes the output.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class NotesTaggableMapper implements Func1 {
	private final NotesFragment fragment;
	private final List list;
	
	private NotesTaggableMapper(NotesFragment fragment, List list) {
		this.fragment = fragment;
		this.list = list;
	}
	
	public static Func1 create(NotesFragment fragment, List list) {
		return new NotesTaggableMapper(fragment, list);
	}

	@Override
	public Object call(Object arg0) {
		return fragment.attachNotesToFeatures(list, (Observable) arg0);
	}
}
