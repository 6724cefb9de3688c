/*
 * Adapts AdapterView's item-click callback to NotificationCenterFragment.onItemClick, adding the
 * NotificationsAdapter captured at creation as the first argument, so the fragment receives that
 * adapter alongside the click details.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.AdapterView;

import com.brivivel.android.app.adapters.NotificationsAdapter;

final class NotificationCenterItemClickListener implements AdapterView.OnItemClickListener {

    private final NotificationCenterFragment fragment;
    private final NotificationsAdapter adapter;

    private NotificationCenterItemClickListener(NotificationCenterFragment fragment, NotificationsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(NotificationCenterFragment fragment, NotificationsAdapter adapter) {
        return new NotificationCenterItemClickListener(fragment, adapter);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The AdapterView, the clicked View, the position i and the row id l are passed through
        // unchanged, in that order, after the adapter.
        fragment.onItemClick(adapter, adapterView, view, i, l);
    }
}
