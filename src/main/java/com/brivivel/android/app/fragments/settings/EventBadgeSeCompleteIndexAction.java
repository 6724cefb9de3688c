/*
 * Rx callback that casts each emitted item to Integer and passes it to the fragment's
 * finishAfterSe; any non-Integer item throws ClassCastException first.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeSeCompleteIndexAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSeCompleteIndexAction(EventBadgeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EventBadgeSettingsFragment fragment) {
        return new EventBadgeSeCompleteIndexAction(fragment);
    }

    @Override
    public void call(Object seFn) {
        fragment.finishAfterSe((Integer) seFn);
    }

}
