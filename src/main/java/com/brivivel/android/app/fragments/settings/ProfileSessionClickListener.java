/*
 * Click listener bound to one adapter and one ProfileSession, and a tap calls onLogoutClicked with
 * that session and the tapped View. The session is fixed at creation, so a view keeps acting on
 * that session until a new listener is set on it.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import com.brivivel.android.app.model.profile.ProfileSession;

final class ProfileSessionClickListener implements View.OnClickListener {

    private final DevicesManageFragment.ProfileSessionsAdapter adapter;

    private final ProfileSession session;

    private ProfileSessionClickListener(DevicesManageFragment.ProfileSessionsAdapter adapter,
                                        ProfileSession session) {
        this.adapter = adapter;
        this.session = session;
    }

    public static View.OnClickListener create(DevicesManageFragment.ProfileSessionsAdapter adapter,
                                              ProfileSession session) {
        return new ProfileSessionClickListener(adapter, session);
    }

    @Override final public void onClick(View view) {
        adapter.onLogoutClicked(session, view);
    }
}
