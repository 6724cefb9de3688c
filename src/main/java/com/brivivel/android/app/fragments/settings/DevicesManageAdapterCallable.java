package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Func0;

/**
 * Func0 that returns the latest activity date of the session captured when it was created.
 */
final class DevicesManageAdapterCallable implements Func0 {

    private final ProfileSession session;

    private DevicesManageAdapterCallable(ProfileSession session) {
        this.session = session;
    }

    public static Func0 create(ProfileSession session) {
        return new DevicesManageAdapterCallable(session);
    }

    @Override final public Object call() {
        return DevicesManageFragment.ProfileSessionsAdapter.latestActivityDate(session);
    }
}
