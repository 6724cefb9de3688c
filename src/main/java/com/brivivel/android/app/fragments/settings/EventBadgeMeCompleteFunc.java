/*
 * Rx mapping function that casts each item to String and returns the fragment's createBadge
 * result, so the pipeline continues with whatever createBadge produces.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeMeCompleteFunc implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeMeCompleteFunc(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeMeCompleteFunc(fragment);
    }

    @Override
    public Object call(Object s) {
        return fragment.createBadge((String) s);
    }

}
