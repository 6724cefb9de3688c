/*
 * Swipe-to-refresh callback that calls refreshProfileSessions on the captured
 * DevicesManageFragment each time SwipeRefreshLayout reports a refresh gesture.
 */
package com.brivivel.android.app.fragments.settings;

import android.support.v4.widget.SwipeRefreshLayout;

final class DevicesManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final DevicesManageFragment fragment;

    private DevicesManageRefreshListener(DevicesManageFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(DevicesManageFragment fragment) {
        return new DevicesManageRefreshListener(fragment);
    }

    @Override final public void onRefresh() {
        fragment.refreshProfileSessions();
    }
}
