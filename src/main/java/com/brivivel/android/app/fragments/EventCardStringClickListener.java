/*
 * Click listener that captures a String at creation. On each click it calls the fragment's
 * checkInWithBadgeFromView with that String, followed by the clicked View.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class EventCardStringClickListener implements View.OnClickListener {
    private final EventCardFragment fragment;
    /**
     * May hold null; the listener passes it through unchecked.
     */
    private final String text;

    private EventCardStringClickListener(EventCardFragment eventCardFragment, String str) {
        this.fragment = eventCardFragment;
        this.text = str;
    }

    public static View.OnClickListener create(EventCardFragment eventCardFragment, String str) {
        return new EventCardStringClickListener(eventCardFragment, str);
    }

    @Override
    public final void onClick(View view) {
        this.fragment.checkInWithBadgeFromView(this.text, view);
    }
}
