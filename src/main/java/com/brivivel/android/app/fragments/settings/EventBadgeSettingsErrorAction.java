/*
 * Action1 for an error slot that casts the value to Throwable and passes it to onMeCompleteError
 * on the captured fragment.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeSettingsErrorAction implements Action1 {

    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSettingsErrorAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSettingsErrorAction(fragment);
    }

    @Override final public void call(Object o) {
        fragment.onMeCompleteError(((Throwable)o));
    }
}
