/*
 * Deferred Func0 that returns ProfileSessionsAdapter.latestActivityOf for the ProfileSession
 * captured at creation. The timestamp is computed anew on each call(), not when the object is
 * built.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import org.threeten.bp.LocalDateTime;
import rx.functions.Func0;

final class DevicesManageAdapterCallable implements Func0<LocalDateTime> {

    private final ProfileSession session;

    private DevicesManageAdapterCallable(ProfileSession session) {
        this.session = session;
    }

    public static Func0<LocalDateTime> create(ProfileSession session) {
        return new DevicesManageAdapterCallable(session);
    }

    @Override final public LocalDateTime call() {
        return DevicesManageFragment.ProfileSessionsAdapter.latestActivityOf(session);
    }
}
