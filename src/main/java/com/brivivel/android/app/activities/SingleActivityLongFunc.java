/*
 * A stateless Func1 shared through one static instance: it casts each item to Long and returns
 * SingleActivity.mapToBoolean for it.
 */
package com.brivivel.android.app.activities;

final class SingleActivityLongFunc implements rx.functions.Func1 {
    private static final SingleActivityLongFunc INSTANCE = new SingleActivityLongFunc();

    private SingleActivityLongFunc() {
        // empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A non-Long item, such as an Integer, throws ClassCastException here.
        return SingleActivity.mapToBoolean((Long)o);
    }
}
