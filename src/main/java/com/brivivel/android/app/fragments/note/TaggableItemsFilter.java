/*
 * RxJava function bound to a NotesFragment and a List; each HasTaggableItems it receives is
 * handed, after that list, to the fragment's getNotesForFeature, and the fragment's result is
 * returned.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.features.HasTaggableItems;

import java.util.List;

import rx.functions.Func1;

final class TaggableItemsFilter implements Func1 {
	private final NotesFragment fragment;
	private final List list;
	
	private TaggableItemsFilter(NotesFragment fragment, List list) {
		this.fragment = fragment;
		this.list = list;
	}
	
	public static Func1 create(NotesFragment fragment, List list) {
		return new TaggableItemsFilter(fragment, list);
	}

	@Override
	public Object call(Object arg0) {
		return fragment.getNotesForFeature(list, (HasTaggableItems) arg0);
	}
}
