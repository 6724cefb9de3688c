/*
 * RxJava function that passes the Observable captured at creation and each incoming
 * FeatureBriefcaseGroup to NotesFragment.notesForGroup; an input of another type fails the cast
 * with ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.Observable;
import rx.functions.Func1;

final class FeatureGroupMapper implements Func1 {
	private final Observable observable;
	
	private FeatureGroupMapper(Observable observable) {
		this.observable = observable;
	}
	
	public static Func1 create(Observable observable) {
		return new FeatureGroupMapper(observable);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.notesForGroup(observable, (FeatureBriefcaseGroup) arg0);
	}
}
