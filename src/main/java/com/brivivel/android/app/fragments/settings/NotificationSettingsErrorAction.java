/*
 * Shared stateless error callback that casts the failure to Throwable and passes it to the static
 * NotificationSettingsFragment.logDisablePushError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class NotificationSettingsErrorAction implements Action1 {
    private static final NotificationSettingsErrorAction INSTANCE = new NotificationSettingsErrorAction();

    private NotificationSettingsErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object e) {
        NotificationSettingsFragment.logDisablePushError((Throwable) e);
    }

}
