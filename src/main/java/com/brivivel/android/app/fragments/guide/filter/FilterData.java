package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcelable;

/**
 * The current selection of a filter screen. It travels between a filtered list and its filter
 * screen as the Parcelable extra "filter".
 */
public interface FilterData extends Parcelable {

    /**
     * True when nothing is selected, i.e. every item passes.
     */
    boolean isEmpty();

    /**
     * Drops the whole selection.
     */
    void clear();
}
