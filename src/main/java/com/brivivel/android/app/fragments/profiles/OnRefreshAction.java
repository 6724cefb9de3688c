/*
 * Adapts SwipeRefreshLayout's pull-to-refresh callback to the fragment: each onRefresh calls
 * AttendeeProfileFragment.triggerUpdates, with no arguments and no state kept beyond the fragment
 * reference.
 */
package com.brivivel.android.app.fragments.profiles;

import android.support.v4.widget.SwipeRefreshLayout;

final class OnRefreshAction implements SwipeRefreshLayout.OnRefreshListener {

    private final AttendeeProfileFragment fragment;

    private OnRefreshAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(AttendeeProfileFragment fragment) {
        return new OnRefreshAction(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.triggerUpdates();
    }
}
