/*
 * Rx mapping function that casts each item to String and returns the fragment's updateAllProfile
 * result, so the pipeline continues with whatever that method returns.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeEditProfileFunc implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeEditProfileFunc(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeEditProfileFunc(fragment);
    }

    @Override
    public Object call(Object s) {
        return fragment.updateAllProfile((String) s);
    }

}
