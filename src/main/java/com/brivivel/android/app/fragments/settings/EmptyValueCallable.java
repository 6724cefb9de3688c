package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless singleton; each call() returns the result of rx.b_2.b().
 */
final class EmptyValueCallable implements rx.c.d_2 {
    private static final EmptyValueCallable INSTANCE = new EmptyValueCallable();

    private EmptyValueCallable() {}

    public static rx.c.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return rx.b_2.b();
    }
}
