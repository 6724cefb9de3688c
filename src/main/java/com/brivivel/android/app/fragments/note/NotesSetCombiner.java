/*
 * RxJava function returning NotesFragment.intersect for the List captured at creation and each Set
 * it receives.
 */
package com.brivivel.android.app.fragments.note;

import java.util.List;
import java.util.Set;

import rx.functions.Func1;

final class NotesSetCombiner implements Func1 {
	private final List list;
	
	private NotesSetCombiner(List list) {
		this.list = list;
	}
	
	public static Func1 create(List list) {
		return new NotesSetCombiner(list);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.intersect(list, (Set) arg0);
	}
}
