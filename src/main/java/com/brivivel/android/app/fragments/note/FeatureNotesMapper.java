/*
 * RxJava function holding one Feature; for each List it receives it returns
 * NotesFragment.pairFeatureWithNotes for that same feature and the list.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

import rx.functions.Func1;

final class FeatureNotesMapper implements Func1 {
	private final Feature feature;
	
	private FeatureNotesMapper(Feature feature) {
		this.feature = feature;
	}
	
	public static Func1 create(Feature feature) {
		return new FeatureNotesMapper(feature);
	}
	
	@Override
	public Object call(Object arg0) {
		return NotesFragment.pairFeatureWithNotes(feature, (List) arg0);
	}
}
