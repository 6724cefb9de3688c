/*
 * RxJava function that hands each HasTaggableItems it receives, together with the
 * FeatureBriefcaseGroup captured at creation, to NotesFragment.isInGroup and returns that method's
 * result unchanged.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.HasTaggableItems;

import rx.functions.Func1;

final class GroupItemsMapper implements Func1 {
	private final FeatureBriefcaseGroup group;
	
	private GroupItemsMapper(FeatureBriefcaseGroup group) {
		this.group = group;
	}
	
	public static Func1 create(FeatureBriefcaseGroup group) {
		return new GroupItemsMapper(group);
	}

	@Override
	public Object call(Object arg0) {
		return NotesFragment.isInGroup(group, (HasTaggableItems) arg0);
	}
}
