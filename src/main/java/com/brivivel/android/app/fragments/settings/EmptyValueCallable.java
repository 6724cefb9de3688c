package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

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
    @LambdaForm$Hidden
    public Object call() {
        return rx.Observable.empty();
    }
}
