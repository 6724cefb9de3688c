/*
 * Rx mapping function that passes each item uncast to the fragment's refreshAfterCheckin and
 * returns its result, so items of any type reach the fragment unchanged.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSeCompleteFunc implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSeCompleteFunc(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSeCompleteFunc(fragment);
    }

    @Override
    public Object call(Object s) {
        return fragment.refreshAfterCheckin(s);
    }

}
