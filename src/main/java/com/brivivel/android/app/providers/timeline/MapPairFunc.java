/*
 * Stateless Func2 that packs two maps into an android.util.Pair, the first argument as first and
 * the second as second, without reading either map.
 */
package com.brivivel.android.app.providers.timeline;

import android.util.Pair;

import java.util.Map;

import rx.functions.Func2;

final class MapPairFunc implements Func2 {
    private static final MapPairFunc instance = new MapPairFunc();

    private MapPairFunc() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object map, Object map2) {
        return Pair.create((Map) map, (Map) map2);
    }
}
