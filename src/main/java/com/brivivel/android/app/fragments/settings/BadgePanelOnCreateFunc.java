/*
 * Func1 that casts its input to Badge and returns iconFromBadgeOrArguments for it from the
 * captured BadgePanelFragment. A value that is not a Badge fails with ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgePanelOnCreateFunc implements Func1 {

    private final BadgePanelFragment fragment;

    private BadgePanelOnCreateFunc(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BadgePanelFragment fragment) {
        return new BadgePanelOnCreateFunc(fragment);
    }

    @Override final public Object call(Object o) {
        return fragment.iconFromBadgeOrArguments(((Badge)o));
    }
}
