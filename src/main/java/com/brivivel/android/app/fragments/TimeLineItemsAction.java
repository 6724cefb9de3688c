/*
 * Takes every emitted raw List and hands it to the fragment's onNewItems, without checking element
 * types here. Create builds one instance per fragment.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

import rx.functions.Action1;

final class TimeLineItemsAction implements Action1<List> {

    private final TimeLineFragment fragment;

    private TimeLineItemsAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List items) {
        fragment.onNewItems(items);
    }

    public static Action1<List> create(TimeLineFragment fragment) {
        return new TimeLineItemsAction(fragment);
    }
}
