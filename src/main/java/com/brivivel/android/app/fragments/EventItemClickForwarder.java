/*
 * AdapterView.OnItemClickListener that forwards every item click to the fragment's
 * handleItemClick, passing parent, view, position and id unchanged.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.AdapterView;


final class EventItemClickForwarder implements AdapterView.OnItemClickListener {
    private final EventsListFragment fragment;

    private EventItemClickForwarder(EventsListFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(EventsListFragment fragment) {
        return new EventItemClickForwarder(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The arguments keep their order, and position and id are passed as the AdapterView
        // reports them, with no range checks here.
        fragment.handleItemClick(parent, view, position, id);
    }
}
