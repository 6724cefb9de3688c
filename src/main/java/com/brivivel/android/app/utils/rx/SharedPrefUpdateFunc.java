/*
 * Func1 bound to one key; it casts each item to String and returns RxUtils.mapSharedPrefUpdate of
 * the key and that string.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

final class SharedPrefUpdateFunc implements Func1 {

    private final String key;

    private SharedPrefUpdateFunc(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new SharedPrefUpdateFunc(key);
    }

    @Override
    public Object call(Object o) {
        return RxUtils.mapSharedPrefUpdate(key, (String) o);
    }
}
