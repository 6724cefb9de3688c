/*
 * Raw Func0 that returns whatever the fragment's quickPollItems returns, typed as Object, so
 * callers must cast the result. The fragment is queried anew each time call runs.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func0;

final class TimeLineResumeCallable implements Func0 {

    private final TimeLineFragment fragment;

    private TimeLineResumeCallable(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        return fragment.quickPollItems();
    }

    public static Func0 create(TimeLineFragment fragment) {
        return new TimeLineResumeCallable(fragment);
    }
}
