/*
 * Action1 that casts each value to ProfileSession and hands it to onLogoutSession on the captured
 * DevicesManageFragment. Because the session arrives with each call, one instance can serve any
 * number of sessions.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Action1;

final class DevicesManageProfileSessionAction implements Action1 {

    private final DevicesManageFragment fragment;

    private DevicesManageProfileSessionAction(DevicesManageFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DevicesManageFragment fragment) {
        return new DevicesManageProfileSessionAction(fragment);
    }

    @Override final public void call(Object p) {
        fragment.onLogoutSession(((ProfileSession) p));
    }
}
