/*
 * Maps each Integer position sent into an rx pipeline to the TimeLineAdapter item at that
 * position.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;


final class AdapterItemGetter implements rx.functions.Func1 {
    private final TimeLineAdapter adapter;

    private AdapterItemGetter(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Func1 of(TimeLineAdapter adapter) {
        return new AdapterItemGetter(adapter);
    }

    @Override
    public Object call(Object position) {
        // A non-Integer value makes the cast throw ClassCastException.
        return adapter.getItem((Integer) position);
    }
}
