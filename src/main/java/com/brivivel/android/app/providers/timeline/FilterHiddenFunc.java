/*
 * Func2 holding one key fixed at creation. Each call passes that key, the first argument cast to
 * Hidden and the second cast to String to TimeLineAgregator._lambda$filterHidden$34.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.Hidden;

import rx.functions.Func2;

final class FilterHiddenFunc implements Func2 {
    private final String key;

    private FilterHiddenFunc(String key) {
        this.key = key;
    }

    public static Func2 create(String key) {
        return new FilterHiddenFunc(key);
    }

    @Override
    public Object call(Object s, Object string) {
        return TimeLineAgregator._lambda$filterHidden$34(key, (Hidden) s, (String) string);
    }
}
