/*
 * Swipe-to-refresh listener that forwards each pull gesture to the held NotesFragment's
 * emitUpdate. It keeps no state besides that fragment reference.
 */
package com.brivivel.android.app.fragments.note;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NotesFragment fragment;

    private NotesRefreshListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(NotesFragment fragment) {
        return new NotesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.emitUpdate();
    }
}
