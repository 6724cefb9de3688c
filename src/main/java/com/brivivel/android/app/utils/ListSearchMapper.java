/*
 * Func1 bound to a SearchEngine. It casts each incoming value to List and returns the engine's
 * _lambda$null$22 result for it.
 */
package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

final class ListSearchMapper implements Func1 {

    private final SearchEngine engine;

    private ListSearchMapper(SearchEngine e) {
        engine = e;
    }

    public static Func1 create(SearchEngine e) {
        return new ListSearchMapper(e);
    }

    @Override
    public Object call(Object lists) {
        return engine._lambda$null$22((List) lists);
    }
}
