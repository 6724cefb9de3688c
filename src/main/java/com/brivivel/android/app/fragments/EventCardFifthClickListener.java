/*
 * Click listener bound to one EventCardFragment. Each click passes the clicked View to the
 * fragment's loginFromView. The listener carries no card or other data, only the fragment.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class EventCardFifthClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;

    private EventCardFifthClickListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment) {
        return new EventCardFifthClickListener(eventCardFragment);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loginFromView(view);
    }
}
