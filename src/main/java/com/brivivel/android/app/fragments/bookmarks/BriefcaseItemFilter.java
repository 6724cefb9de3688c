/*
 * Rx function that fixes a boolean flag and a set of selected ids at creation, then answers each
 * FeatureItemBriefcase with FavoritesNotesPagerFragment.isSelectedItem applied to the flag, the
 * set and that item. Any other emission type fails the cast.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import java.util.Set;

import rx.functions.Func1;

final class BriefcaseItemFilter implements Func1 {
    private final boolean flag;
    private final Set selectedIds;

    private BriefcaseItemFilter(boolean flag, Set selectedIds) {
        this.flag = flag;
        this.selectedIds = selectedIds;
    }

    public static Func1 create(boolean flag, Set selectedIds) {
        return new BriefcaseItemFilter(flag, selectedIds);
    }

    @Override
    public Object call(Object briefcase) {
        return FavoritesNotesPagerFragment.isSelectedItem(this.flag, this.selectedIds, (FeatureItemBriefcase)briefcase);
    }
}
