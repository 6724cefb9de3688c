/*
 * One shared, stateless Func1 that checks each emitted BadgeTag with
 * BadgePanelFragment.isVisibleTag and returns that result to the Rx operator.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.tags.BadgeTag;


final class BadgeTagFunc implements rx.functions.Func1 {
    private static final BadgeTagFunc INSTANCE = new BadgeTagFunc();

    private BadgeTagFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // A value that is not a BadgeTag fails this cast with ClassCastException.
        return BadgePanelFragment.isVisibleTag((BadgeTag) value);
    }
}
