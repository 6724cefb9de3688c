/*
 * Connects a sessions adapter's click callback to one MyScheduleFragment: each click passes the
 * session and its list position straight to the fragment's onSessionClicked.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Session click of the personal schedule list, forwarded to its MyScheduleFragment.
 */
final class MyScheduleSessionClickListener implements BaseSessionsAdapter.SessionClickListener {
    /**
     * A strong reference, so the fragment stays reachable for as long as the adapter keeps this
     * listener.
     */
    private final MyScheduleFragment fragment;

    private MyScheduleSessionClickListener(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener create(MyScheduleFragment fragment) {
        return new MyScheduleSessionClickListener(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int positionInList) {
        fragment.onSessionClicked(session, positionInList);
    }
}
