/*
 * Click listener bound to one EventCardFragment. Each click passes the clicked View to
 * openEventFromView. No card is captured, so the listener supplies nothing beyond the View.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class EventCardFirstClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;

    private EventCardFirstClickListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment) {
        return new EventCardFirstClickListener(eventCardFragment);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openEventFromView(view);
    }
}
