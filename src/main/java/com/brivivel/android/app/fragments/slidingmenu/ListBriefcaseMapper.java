/*
 * Func1 bound to one BriefcaseHelper: each emitted item is cast to a raw List and passed, together
 * with that helper, to LeftMenuFragment.mapListBriefcase, whose result is emitted.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.List;

final class ListBriefcaseMapper implements rx.functions.Func1 {

    private final BriefcaseHelper briefcaseHelper;

    private ListBriefcaseMapper(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
    }

    public static rx.functions.Func1 create(BriefcaseHelper briefcaseHelper) {
        return new ListBriefcaseMapper(briefcaseHelper);
    }

    @Override
    public Object call(Object messages) {
        // The raw List cast checks only the list type, not its elements.
        return LeftMenuFragment.mapListBriefcase(briefcaseHelper, (List) messages);
    }
}
