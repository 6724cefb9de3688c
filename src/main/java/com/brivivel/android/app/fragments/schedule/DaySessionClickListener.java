/*
 * Passes the sessions adapter's click callback to DayFragment.onSessionClicked, handing over the
 * Session and its position in the list unchanged.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Session click of a day list, forwarded to the DayFragment that owns the list.
 */
final class DaySessionClickListener implements BaseSessionsAdapter.SessionClickListener {
    private final DayFragment fragment;

    private DaySessionClickListener(DayFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener create(DayFragment fragment) {
        return new DaySessionClickListener(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int positionInList) {
        // Holds a strong reference to the fragment, so the fragment stays reachable for as long as
        // the adapter keeps this listener.
        fragment.onSessionClicked(session, positionInList);
    }
}
