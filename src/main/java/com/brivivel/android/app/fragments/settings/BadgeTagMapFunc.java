/*
 * Stateless singleton Func1 that casts its input to BadgeTag and returns
 * BadgePanelFragment.tagCreatedAt for it. Any other input type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import rx.functions.Func1;

final class BadgeTagMapFunc implements Func1 {

    private static final BadgeTagMapFunc INSTANCE = new BadgeTagMapFunc();

    private BadgeTagMapFunc() {}

    public static Func1 create() {
        return INSTANCE;
    }

    @Override final public Object call(Object o) {
        return BadgePanelFragment.tagCreatedAt(((BadgeTag)o));
    }
}
