package com.brivivel.android.app.fragments.settings;


/**
 * Stateless singleton; each call() returns the result of rx.Observable.empty().
 */
final class EmptyValueCallable implements rx.functions.Func0 {
    private static final EmptyValueCallable INSTANCE = new EmptyValueCallable();

    private EmptyValueCallable() {}

    public static rx.functions.Func0 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return rx.Observable.empty();
    }
}
