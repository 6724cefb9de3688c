/*
 * Single shared Func1 with no state: it casts its argument to Void and returns
 * SingleActivity.onInitialized of it, and getInstance always returns the same static instance.
 */
package com.brivivel.android.app.activities;

import rx.functions.Func1;

final class SingleActivityFunc implements Func1 {
    private static final SingleActivityFunc instance = new SingleActivityFunc();

    private SingleActivityFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object _void) {
        return SingleActivity.onInitialized((Void) _void);
    }
}
