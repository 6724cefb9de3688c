/*
 * Shared mapping from one boxed Integer position to another, computed by the static
 * TimeLineFragment.mapPosition. A null input reaches that method unchanged.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

final class TimeLineIntegerFunc implements Func1<Integer, Integer> {

    private static final TimeLineIntegerFunc INSTANCE = new TimeLineIntegerFunc();

    private TimeLineIntegerFunc() {
    }

    @Override
    public Integer call(Integer position) {
        return TimeLineFragment.mapPosition(position);
    }

    public static Func1<Integer, Integer> getInstance() {
        return INSTANCE;
    }

}
