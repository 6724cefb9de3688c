/*
 * Shared stateless error callback that casts the failure to Throwable and hands it to the static
 * GeneralSettingsFragment.logDisableMessagesError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class GeneralSettingsErrorAction implements Action1 {
    private static final GeneralSettingsErrorAction INSTANCE = new GeneralSettingsErrorAction();

    private GeneralSettingsErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        GeneralSettingsFragment.logDisableMessagesError((Throwable) o);
    }

}
