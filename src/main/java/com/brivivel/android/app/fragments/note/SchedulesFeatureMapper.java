/*
 * RxJava function that fixes a NotesFragment, a Feature and its HasTaggableItems at creation, then
 * maps each PersonalSchedulesResponse through that fragment's getPersonalizedItems. The captured
 * values never change, so one instance always works on the same feature and items.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.functions.Func1;

final class SchedulesFeatureMapper implements Func1 {
	private final NotesFragment fragment;
	private final Feature feature;
	private final HasTaggableItems items;
	
	private SchedulesFeatureMapper(NotesFragment fragment, Feature feature, HasTaggableItems items) {
		this.fragment = fragment;
		this.feature = feature;
		this.items = items;
	}
	
	public static Func1 create(NotesFragment fragment, Feature feature, HasTaggableItems items) {
		return new SchedulesFeatureMapper(fragment, feature, items);
	}

	/**
	 * The response comes last, after the captured feature and items, in the call to
	 * getPersonalizedItems.
	 */
	@Override
	public Object call(Object arg0) {
		return fragment.getPersonalizedItems(feature, items, (PersonalSchedulesResponse) arg0);
	}
}
