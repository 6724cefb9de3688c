/*
 * Stateless two-argument function that gives a TimelineDetails and a Set to the adapter's static
 * hideIfListed and returns its result.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.Set;

final class DetailsSetCombiner implements rx.functions.Func2 {

    /**
     * One shared instance is enough because the class holds no state.
     */
    private static final DetailsSetCombiner INSTANCE = new DetailsSetCombiner();

    private DetailsSetCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        return PhotoDetailsFragment.PhotoPagerAdapter.hideIfListed((TimelineDetails) o, (Set) o2);
    }
}
