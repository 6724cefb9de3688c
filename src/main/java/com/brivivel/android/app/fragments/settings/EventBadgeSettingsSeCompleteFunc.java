/*
 * Func1 that casts its input to String and returns what checkinWithCode on the captured fragment
 * yields for it. A code string in a stream is thus mapped to that method's result.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSettingsSeCompleteFunc implements Func1 {

    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSettingsSeCompleteFunc(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSettingsSeCompleteFunc(fragment);
    }

    @Override final public Object call(Object o) {
        return fragment.checkinWithCode(((String)o));
    }
}
