/*
 * One shared, stateless Func1 that turns each emitted java.net.URL into its string form via
 * URL.toString().
 */
package com.brivivel.android.app.fragments.settings;

import java.net.URL;

final class UrlToStringFunc implements rx.functions.Func1 {
    private static final UrlToStringFunc INSTANCE = new UrlToStringFunc();

    private UrlToStringFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object url) {
        // A null value throws NullPointerException here, and a value that is not a URL throws
        // ClassCastException.
        return ((URL)url).toString();
    }
}
