package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Session click of the personal schedule list, forwarded to its MyScheduleFragment.
 */
final class k implements BaseSessionsAdapter.SessionClickListener {
    private final MyScheduleFragment fragment;

    private k(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener a(MyScheduleFragment fragment) {
        return new k(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int positionInList) {
        fragment._lambda$onCreate$0(session, positionInList);
    }
}
