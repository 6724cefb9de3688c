/*
 * Click listener holding only an EventCardFragment reference. Every click forwards the clicked
 * View to the fragment's showEventClosedDialog, and no card or flag travels with it.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class EventCardFourthClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;

    private EventCardFourthClickListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment) {
        return new EventCardFourthClickListener(eventCardFragment);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showEventClosedDialog(view);
    }
}
