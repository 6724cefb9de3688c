package com.brivivel.android.app.fragments.settings;

import java.lang.invoke.LambdaForm$Hidden;
import java.net.URL;

/**
 * Converts a URL to its string form.
 */
final class UrlToStringFunc implements rx.c.e_2 {
    private static final UrlToStringFunc INSTANCE = new UrlToStringFunc();

    private UrlToStringFunc() {}

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object url) {
        // A null value throws NullPointerException here.
        return ((URL)url).toString();
    }
}
