/*
 * Stateless RxJava two-argument function, shared as one instance, that casts its inputs to a
 * Feature and an Observable and returns what a static NewNoteFragment method builds from them.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.base.Feature;

import rx.Observable;
import rx.functions.Func2;

final class FeatureBriefcaseCombiner implements Func2 {
	private static final FeatureBriefcaseCombiner instance = new FeatureBriefcaseCombiner(); 
	
	private FeatureBriefcaseCombiner() {}
	
	public static Func2 getInstance() {
		return instance;
	}
	
	@Override
	public Object call(Object arg0, Object arg1) {
		return NewNoteFragment._lambda$onViewCreated$6((Feature) arg0, (Observable) arg1);
	}
}
