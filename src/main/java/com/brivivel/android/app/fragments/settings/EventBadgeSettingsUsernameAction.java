/*
 * Action1 that casts each emitted value to String and passes it to finishAfterMe on the captured
 * EventBadgeSettingsFragment.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeSettingsUsernameAction implements Action1 {

    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSettingsUsernameAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSettingsUsernameAction(fragment);
    }

    @Override final public void call(Object o) {
        fragment.finishAfterMe(((String)o));
    }
}
