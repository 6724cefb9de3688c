/*
 * The cast means any value other than an rx.Notification throws ClassCastException. A Notification
 * can carry a value, an error or completion, so onRefreshComplete receives all three outcomes
 * through this one callback.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

/**
 * Forwards a loaded rx.Notification value to the devices fragment.
 */
final class DevicesManageSessionsLoadedAction implements Action1 {

    private final DevicesManageFragment fragment;

    private DevicesManageSessionsLoadedAction(DevicesManageFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DevicesManageFragment fragment) {
        return new DevicesManageSessionsLoadedAction(fragment);
    }

    @Override final public void call(Object p) {
        fragment.onRefreshComplete(((rx.Notification) p));
    }
}
