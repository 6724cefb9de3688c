/*
 * Action1 that passes each emitted List, along with the ProfileSessionsAdapter captured at
 * creation, to DevicesManageFragment.applySortedSessions. The list is handed on unchanged.
 */
package com.brivivel.android.app.fragments.settings;

import java.util.List;

import rx.functions.Action1;

final class DevicesManageSessionsAction implements Action1 {

    private final DevicesManageFragment.ProfileSessionsAdapter adapter;

    private DevicesManageSessionsAction(DevicesManageFragment.ProfileSessionsAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(DevicesManageFragment.ProfileSessionsAdapter adapter) {
        return new DevicesManageSessionsAction(adapter);
    }

    @Override final public void call(Object p) {
        DevicesManageFragment.applySortedSessions(adapter, (List) p);
    }
}
