package com.brivivel.android.app.fragments.base;

import android.content.Context;

import rx.Observable;

/**
* Container that provides a title and a stream of counters.
*/
public interface CountableContainer {

    /**
     * Title for this container, resolved with the given Context.
     */
    String getTitle(Context context);
    Observable<Integer> getCountsObservable();
}
