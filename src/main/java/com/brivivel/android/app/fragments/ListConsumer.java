/*
 * Forwards each List an rx stream emits to onFailedPostsChanged on the TimeLineFragment given to
 * of.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class ListConsumer implements rx.functions.Action1 {
    private final TimeLineFragment fragment;

    private ListConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(TimeLineFragment fragment) {
        return new ListConsumer(fragment);
    }

    @Override
    public void call(Object list) {
        // The raw List cast checks none of the element types.
        fragment.onFailedPostsChanged((List) list);
    }
}
