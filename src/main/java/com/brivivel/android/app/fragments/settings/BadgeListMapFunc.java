/*
 * Stateless Func1 that casts its input to List and returns what
 * BadgePanelFragment.sortTagsByCreatedAt gives for it. create() always hands out the one shared
 * instance, and a non-List input throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import java.util.List;

import rx.functions.Func1;

final class BadgeListMapFunc implements Func1 {

    private static final BadgeListMapFunc INSTANCE = new BadgeListMapFunc();

    private BadgeListMapFunc() {}

    public static Func1 create() {
        return INSTANCE;
    }

    @Override final public Object call(Object o) {
        return BadgePanelFragment.sortTagsByCreatedAt(((List)o));
    }
}
