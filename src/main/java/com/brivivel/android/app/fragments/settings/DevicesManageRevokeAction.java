package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Action1;

/**
 * Revokes the session captured when this action was created, using the rx.Notification value it is given.
 */
final class DevicesManageRevokeAction implements Action1 {

    private final ProfileSession session;

    private DevicesManageRevokeAction(ProfileSession session) {
        this.session = session;
    }

    public static Action1 create(ProfileSession session) {
        return new DevicesManageRevokeAction(session);
    }

    @Override final public void call(Object p) {
        DevicesManageFragment.logSessionLogout(session, ((rx.Notification) p));
    }
}
