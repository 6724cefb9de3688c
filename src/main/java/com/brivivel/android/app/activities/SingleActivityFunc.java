package com.brivivel.android.app.activities;

import rx.c.e_2;

final class SingleActivityFunc implements e_2 {
    private static final SingleActivityFunc instance = new SingleActivityFunc();

    private SingleActivityFunc() {
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object _void) {
        return SingleActivity.onInitialized((Void) _void);
    }
}
